/*
 * Marker interface that adds no members to Parcelable, so implementers still supply Parcelable's
 * methods themselves.
 */
package app.model2;

import android.os.Parcelable;

public interface StateParcelable extends Parcelable {
}
