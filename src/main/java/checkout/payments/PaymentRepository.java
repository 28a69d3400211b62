/*
 * Exposes a payment flow and a suspending fetch of the payment state for a given request.
 */
package checkout.payments;

import jz.d1_2;

import kotlin.coroutines.Continuation;

public interface PaymentRepository {
    d1_2 getPaymentFlow();

    Object fetchPaymentState(PaymentRequest request, Continuation continuation);
}
