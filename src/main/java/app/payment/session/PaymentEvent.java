/*
 * Empty interface; implementers gain no methods from it.
 */
package app.payment.session;

public interface PaymentEvent
{
}
