/*
 * Continuation that resumes StateHolder.initialize after a suspension.
 */
package app.reporting;

import app.db.StateHolder;

import continuations.ContinuationBase;

public final class ManagerContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final StateHolder owner;

   public ManagerContinuation(StateHolder group, ContinuationBase c) {
      super(c);
      this.owner = group;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Stores the resumed value and sets label's sign bit before re-entering initialize with this
      // continuation, following the usual Kotlin continuation pattern.
      this.label |= Integer.MIN_VALUE;
      return this.owner.initialize(null, null, null, this);
   }
}
