/*
 * Holds resumption state for CountryPicker.pollUntilResolved. When resumed, it stores the
 * delivered value in previous, flags resumptionPoint and re-enters pollUntilResolved with itself.
 */
package app.stripe;

import app.locale.CountryPicker;
import app.state.ContinuationState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationB extends ContinuationImpl {
   /**
    * picker and session are not set in this class; they are left for pollUntilResolved to fill and
    * read back across suspensions.
    */
   public CountryPicker picker;
   public ContinuationState session;
   public Object previous;
   public int resumptionPoint;
   public final CountryPicker coordinator;

   public SuspendingContinuationB(CountryPicker coordinator, ContinuationImpl completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object previous) {
      this.previous = previous;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return this.coordinator.pollUntilResolved(this);
   }
}
