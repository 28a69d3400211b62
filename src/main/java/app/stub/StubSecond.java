/*
 * Empty StubBase subclass, with one instance held in StubBase.INSTANCE.
 */
package app.stub;

public final class StubSecond extends StubBase {
}
