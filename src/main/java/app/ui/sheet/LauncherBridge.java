/*
 * Adapts a LauncherHolder to ResultRegistration: launch forwards to the holder's current
 * ActivityLauncher, and unregister always throws.
 */
package app.ui.sheet;

import androidx.core.app.d_2;

import launchers.ActivityLauncher;
import launchers.ResultRegistration;

public final class LauncherBridge extends ResultRegistration {
    public final LauncherHolder launcher;

    public LauncherBridge(LauncherHolder launcherholder) {
        this.launcher = launcherholder;
    }

    @Override
    public final void launch(Object obj, d_2 options) {
        // The launcher is read at each call, so the holder may set it after this bridge is built;
        // a launcher that is still null throws IllegalStateException.
        final ActivityLauncher activityLauncher = this.launcher.launcher;

        if (activityLauncher != null) {
            activityLauncher.launch(obj, options);
        } else {
            final String s = "Launcher has not been initialized";

            throw new IllegalStateException(s);
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
