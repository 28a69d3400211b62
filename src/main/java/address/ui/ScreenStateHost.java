/*
 * Parcelable contract that exposes a ScreenState, with the same single method as ScreenModelHost.
 */
package address.ui;

import android.os.Parcelable;

import screens.ScreenState;

public interface ScreenStateHost extends Parcelable {
    ScreenState getScreenState();
}
