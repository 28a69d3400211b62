/*
 * Reads an AutocompleteListDensity from a parcel as its constant name; a null name throws at the
 * !! and an unknown name makes valueOf throw.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzc : Parcelable.Creator<AutocompleteListDensity> {
    override fun createFromParcel(parcel: Parcel): AutocompleteListDensity {
        return AutocompleteListDensity.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AutocompleteListDensity?> {
        return arrayOfNulls(size)
    }
}
