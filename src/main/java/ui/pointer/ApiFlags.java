package ui.pointer;

import android.os.Build;

public abstract class ApiFlags {
    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean isAtLeastApi34 = (Build.VERSION.SDK_INT >= 34);
}
