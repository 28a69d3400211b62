/*
 * Rebuilds an AutocompleteUiCustomization from a parcel whose values must arrive in a fixed order:
 * density, expand-icon text, spacing icon, spacing-icon text, window color. Each nullable
 * non-string value is preceded by an int flag, where zero means null and no payload follows.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzd : Parcelable.Creator<AutocompleteUiCustomization> {
    override fun createFromParcel(parcel: Parcel): AutocompleteUiCustomization {
        var listDensity: AutocompleteListDensity? = null
        var expandIconContentDescription: String? = null
        var spacingIcon: AutocompleteUiIcon? = null
        var spacingIconContentDescription: String? = null
        var windowBackgroundColor: Int? = null

        // A flag of 0 skips the density payload entirely, so the next read is the expand-icon
        // string.
        if (parcel.readInt() != 0) {
            listDensity =
                AutocompleteListDensity.CREATOR.createFromParcel(parcel)
        }

        expandIconContentDescription = parcel.readString()

        if (parcel.readInt() != 0) {
            spacingIcon = AutocompleteUiIcon.CREATOR.createFromParcel(parcel)
        }

        spacingIconContentDescription = parcel.readString()

        if (parcel.readInt() != 0) {
            windowBackgroundColor = parcel.readInt()
        }

        return AutocompleteUiCustomization(
            listDensity,
            expandIconContentDescription,
            spacingIcon,
            spacingIconContentDescription,
            windowBackgroundColor)
    }

    override fun newArray(size: Int): Array<AutocompleteUiCustomization?> {
        return arrayOfNulls(size)
    }
}
