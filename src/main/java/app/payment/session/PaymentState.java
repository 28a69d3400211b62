/*
 * Contract for payment states: each one reports a StateMode through getMode.
 */
package app.payment.session;

public interface PaymentState
{
	StateMode getMode();
}
