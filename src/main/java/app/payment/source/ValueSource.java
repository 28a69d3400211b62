/*
 * Single-method contract: implementers hand back a value typed only as Object.
 */
package app.payment.source;

public interface ValueSource
{
	Object getValue();
}
