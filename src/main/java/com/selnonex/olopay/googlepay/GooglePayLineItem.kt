/*
 * Describes one Google Pay line item made of a label, an integer price, a type and a status, and
 * converts it to the JSON price object or to an Android Parcel and back. The Parcel writer and the
 * Creator must keep the same field order: label, price, type, status.
 */
package com.selnonex.olopay.googlepay

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.olopay.data.CurrencyCode
import com.selnonex.olopay.internal.googlepay.DisplayPriceUseCase
import org.json.JSONObject

data class GooglePayLineItem(
    val label: String,
    val price: Int,
    val type: GooglePayLineItemType,
    val status: GooglePayLineItemStatus = GooglePayLineItemStatus.Final,
) : Parcelable {

    internal fun toJson(currencyCode: CurrencyCode): JSONObject = JSONObject()
        .put(PRICE_LABEL, label)
        .put(PRICE_PARAMETER, DisplayPriceUseCase(currencyCode).invoke(price))
        .put(PRICE_TYPE_PARAMETER, type.value)
        .put(PRICE_STATUS_PARAMETER, status.value)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(price)
        // Enums go into the Parcel by their Kotlin name, such as LineItem rather than LINE_ITEM,
        // so the Creator can restore them with valueOf.
        dest.writeString(type.name)
        dest.writeString(status.name)
    }

    class Creator : Parcelable.Creator<GooglePayLineItem> {
        /**
         * Reads the fields in writeToParcel order. A null string fails the !! check, and an
         * unknown enum name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = GooglePayLineItem(
            parcel.readString()!!,
            parcel.readInt(),
            GooglePayLineItemType.valueOf(parcel.readString()!!),
            GooglePayLineItemStatus.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<GooglePayLineItem>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayLineItem> = Creator()

        private const val PRICE_LABEL = "label"
        private const val PRICE_PARAMETER = "price"
        private const val PRICE_TYPE_PARAMETER = "type"
        private const val PRICE_STATUS_PARAMETER = "status"
    }
}
