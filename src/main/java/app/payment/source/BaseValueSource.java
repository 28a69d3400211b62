/*
 * Another abstract ValueSource without members; concrete subclasses must implement getValue.
 */
package app.payment.source;

public abstract class BaseValueSource implements ValueSource
{
}
