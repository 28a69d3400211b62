/*
 * A feature that reports whether it is enabled and which bit mask it occupies.
 */
package app.serialization2;

public interface ConfigFeature
{
    boolean isEnabled();
    int getMask();
}
