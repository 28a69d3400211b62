/*
 * Holds resumption state for d_2.v. When resumed, it stores the result, sets the sign bit of
 * resumptionPoint and calls v on the held d_2 with itself; previous is not set in this class.
 */
package app.values;

import androidx.core.app.d_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationC extends ContinuationImpl {
   public d_2 previous;
   public Object result;
   public int resumptionPoint;
   public final d_2 coordinator;

   public SuspendingContinuationC(d_2 coordinator, ContinuationImpl completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return this.coordinator.v(this);
   }
}
