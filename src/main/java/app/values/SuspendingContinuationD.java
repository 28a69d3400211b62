/*
 * Holds resumption state for ValueEmitter.emit. When resumed, it stores the result, sets the sign
 * bit of resumptionPoint and calls emit with a null value and itself, on the emitter captured at
 * construction.
 */
package app.values;

import app.flow.ValueEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationD extends ContinuationImpl {
   public Object result;
   public int resumptionPoint;
   public final ValueEmitter coordinator;

   public SuspendingContinuationD(ValueEmitter coordinator, Continuation completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return this.coordinator.emit(null, this);
   }
}
