/*
 * Describes one payment method element: its type, enabled flag, presenter, item set and a match
 * test against payment details.
 */
package app.payment.model;

import java.util.Set;

import zq.PaymentMethodType;

public interface Element {
    PaymentMethodType getType();

    boolean isEnabled();

    ElementProvider getPresenter();

    Set collectItems(boolean includeAll);

    boolean matches(PaymentDetails paymentDetails);
}
