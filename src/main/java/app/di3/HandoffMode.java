/*
 * Marker type: every HandoffMode must be Parcelable, and it adds no members.
 */
package app.di3;

import android.os.Parcelable;

public interface HandoffMode extends Parcelable {
}
