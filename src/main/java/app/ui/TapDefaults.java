/*
 * Holds tap constants: defaultFlags is 0, and tapTimeout is ViewConfiguration's tap timeout in
 * milliseconds, read once at class initialization.
 */
package app.ui;

import android.view.ViewConfiguration;

public abstract class TapDefaults {
    public static final int defaultFlags;
    public static final long tapTimeout;

    static {
        defaultFlags = 0;

        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
