/*
 * StubBase subclass exposing its own eagerly created instance as INSTANCE2.
 */
package app.stub;

public final class StubFirst extends StubBase {
    public static final StubFirst INSTANCE2 = new StubFirst();
}
