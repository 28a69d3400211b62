/*
 * Declares an interface that only extends Parcelable and adds no methods.
 */
package app.compose;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
