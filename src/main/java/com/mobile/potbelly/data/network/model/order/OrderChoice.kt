/*
 * A named choice with a quantity, read from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable. quantity defaults to 0 when absent from JSON. The
 * parcel holds the name and then the quantity, and createFromParcel reads them in that order. A
 * null name in the parcel throws there.
 */
package com.mobile.potbelly.data.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderChoice(
        val name: String,
        val quantity: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderChoice> {
            override fun createFromParcel(parcel: Parcel): OrderChoice {
                return OrderChoice(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderChoice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(quantity)
    }
}
