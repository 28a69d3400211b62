/*
 * Abstract ValueSource with no members of its own; subclasses supply getValue.
 */
package app.payment.source;

public abstract class BaseLazySource implements ValueSource
{
}
