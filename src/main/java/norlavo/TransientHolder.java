/*
 * Holds a mutable text string marked transient, so default Java serialization leaves it out.
 */
package norlavo;

public final class TransientHolder {
    public transient String text;
}
