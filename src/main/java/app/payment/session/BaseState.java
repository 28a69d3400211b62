/*
 * Abstract base that adds no members; subclasses must still supply PaymentState.getMode.
 */
package app.payment.session;

public abstract class BaseState implements PaymentState
{
}
