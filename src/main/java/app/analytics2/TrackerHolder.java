/*
 * Holds one shared Tracker, created when the class is first initialized.
 */
package app.analytics2;

public abstract class TrackerHolder {
    public static final Tracker instance = new Tracker();
}
