package app.ui;

import android.view.ViewConfiguration;

public abstract class TapDefaults {
    public static final int defaultFlags;
    public static final long tapTimeout;

    static {
        int flags = 0;

        defaultFlags = flags;

        // Read from the platform ViewConfiguration, in milliseconds, once at class initialization.
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
