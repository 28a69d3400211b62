/*
 * Acts as the suspension frame for MotionHelper.withContextResult: invokeSuspend saves the resumed
 * value in result, sets the label's sign bit, and calls that function again with this frame. It
 * returns the suspended marker unchanged and wraps any other outcome in Result.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;

import app.credential.MotionHelper;

import nv.Result;

import tv.CoroutineSingletons;

import uv.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public ResultContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= -2147483648;
      Object outcome = MotionHelper.withContextResult(null, null, null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
