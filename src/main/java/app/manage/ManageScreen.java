/*
 * Marker interface for manage screens that can be parcelled on Android.
 */
package app.manage;

import android.os.Parcelable;

public interface ManageScreen extends Parcelable {
}
