/*
 * Adds no members to Parcelable; implementers still supply the usual parcel writing and CREATOR
 * themselves.
 */
package app.shoppay.ui;

import android.os.Parcelable;

public interface ShopPayParcelable extends Parcelable {
}
