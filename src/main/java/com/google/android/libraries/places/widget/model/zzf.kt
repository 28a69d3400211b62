/*
 * Restores a MediaSize from a parcel by its constant name via valueOf; newArray returns a
 * null-filled array.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzf : Parcelable.Creator<MediaSize> {
    override fun createFromParcel(parcel: Parcel): MediaSize {
        return MediaSize.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MediaSize?> {
        return arrayOfNulls(size)
    }
}
