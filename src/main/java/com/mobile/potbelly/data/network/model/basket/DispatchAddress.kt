/*
 * Holds a delivery address that Moshi maps to and from JSON, with lowercase wire names for the
 * street and the instructions. It also travels between Android components as a Parcelable, written
 * and read in one fixed field order.
 */
package com.mobile.potbelly.data.network.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchAddress(
    val id: Int,
    @Json(name = "streetaddress")
    val streetAddress: String,
    val city: String,
    val zipcode: String,
    @Json(name = "specialinstructions")
    val deliveryInstructions: String? = null
) : Parcelable {

    /**
     * Puts the street on its own line, then the city and zipcode after a comma.
     */
    val formattedAddress
        get() = "$streetAddress,\n$city, $zipcode"

    /**
     * Must read the fields in the same order writeToParcel writes them; a null street, city or
     * zipcode throws here.
     */
    private constructor(
        parcel: Parcel
    ) : this(
        id = parcel.readInt(),
        streetAddress = parcel.readString()!!,
        city = parcel.readString()!!,
        zipcode = parcel.readString()!!,
        deliveryInstructions = parcel.readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(id)
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(zipcode)
        parcel.writeString(deliveryInstructions)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DispatchAddress> {
        override fun createFromParcel(parcel: Parcel) = DispatchAddress(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DispatchAddress>(size)
    }
}
