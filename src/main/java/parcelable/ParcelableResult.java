/*
 * Parcelable result type that adds no members of its own.
 */
package parcelable;

import android.os.Parcelable;

public interface ParcelableResult extends Parcelable {
}
