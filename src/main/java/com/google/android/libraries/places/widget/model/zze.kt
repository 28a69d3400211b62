/*
 * Rebuilds an AutocompleteUiIcon from one int read from the parcel and supplies null-filled arrays
 * of the requested size.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zze : Parcelable.Creator<AutocompleteUiIcon> {
    override fun createFromParcel(parcel: Parcel): AutocompleteUiIcon {
        return AutocompleteUiIcon(parcel.readInt())
    }

    override fun newArray(size: Int): Array<AutocompleteUiIcon?> {
        return arrayOfNulls(size)
    }
}
