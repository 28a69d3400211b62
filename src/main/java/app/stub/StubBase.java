/*
 * Abstract base whose static field holds a shared StubSecond subclass instance.
 */
package app.stub;

public abstract class StubBase {
    public static final StubSecond INSTANCE = new StubSecond();
}
