/*
 * Abstract subtype of PaymentHandle that adds no members, so it is also Parcelable.
 */
package app.payments;

public abstract class PaymentSource extends PaymentHandle {
}
