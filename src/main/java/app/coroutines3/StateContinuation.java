/*
 * Acts as the suspension frame for CommonUtils.callSuspending: invokeSuspend keeps the resumed
 * value in input, sets the label's sign bit, and calls that function again with this frame. It
 * passes COROUTINE_SUSPENDED through unchanged and wraps any other outcome in Result; owner is a
 * public slot that is not assigned here.
 */
package app.coroutines3;

import app.checkout.delegates.DefaultValueProvider;

import app.credential.CommonUtils;

import kotlin.coroutines.Continuation;

import nv.Result;

import tv.CoroutineSingletons;

import uv.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public DefaultValueProvider owner;
   public Object input;
   public int label;

   public StateContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      this.label |= -2147483648;
      Object outcome = CommonUtils.callSuspending(null, 0L, null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
