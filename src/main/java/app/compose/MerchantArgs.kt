/*
 * Carries the merchant name as a Parcelable argument. Only that string is written to the parcel,
 * restoring goes through a ParcelableCreator built with 0, and toString uses the label Args.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable

/**
 * @param merchantName the merchant shown in the screen's header
 */
data class MerchantArgs(
    val merchantName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(merchantName)
        }
    }

    override fun toString(): String {
        return "Args(merchantName=$merchantName)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantArgs> = ParcelableCreator(0)
    }
}
