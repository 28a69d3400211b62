/*
 * Holds resumption state for CountryPicker.fetchRegion. When resumed, it stores the delivered
 * result, flags resumptionPoint and re-enters fetchRegion with itself.
 */
package app.stripe;

import app.locale.CountryPicker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public Object result;
   public int resumptionPoint;
   public final CountryPicker coordinator;

   public SuspendingContinuation(CountryPicker coordinator, ContinuationImpl completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the low bits of resumptionPoint intact, so the saved position
      // survives the flag.
      this.resumptionPoint |= Integer.MIN_VALUE;
      return this.coordinator.fetchRegion(this);
   }
}
