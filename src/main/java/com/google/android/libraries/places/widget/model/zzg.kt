/*
 * Restores an Orientation constant from the name string in a parcel and creates null-filled
 * Orientation arrays.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzg : Parcelable.Creator<Orientation> {
    override fun createFromParcel(parcel: Parcel): Orientation = Orientation.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<Orientation?> = arrayOfNulls(size)
}
