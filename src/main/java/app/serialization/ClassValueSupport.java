/*
 * Checks once, when the class is loaded, whether java.lang.ClassValue can be loaded, and publishes
 * the answer as a constant flag.
 */
package app.serialization;

public abstract class ClassValueSupport {
    public static final boolean CLASS_VALUE_AVAILABLE;

    static {
        boolean exists;
        try {
            Class.forName("java.lang.ClassValue");
            exists = true;
        } catch (Throwable th) {
            exists = false;
        }
        CLASS_VALUE_AVAILABLE = exists;
    }
}
