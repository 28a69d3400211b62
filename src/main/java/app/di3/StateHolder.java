/*
 * Pairs a fixed PaymentStore with a mutable active flag that starts as false.
 */
package app.di3;

import payments.PaymentStore;

public final class StateHolder {
   public boolean active;
   public final PaymentStore store;

   public StateHolder(PaymentStore store) {
      this.store = store;
   }
}
