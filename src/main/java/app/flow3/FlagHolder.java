/*
 * Holds one mutable static boolean flag shared across the whole process.
 */
package app.flow3;

public final class FlagHolder {
    public static boolean enabled;
}
