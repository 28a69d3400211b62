/*
 * Holds one featured menu product and flattens it into an Android Parcel and back; CREATOR reads
 * the fields in exactly the order that writeToParcel writes them.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MenuFeaturedProduct(
    val oloCategoryId: Int,

    val productName: String,

    val oloProductId: Long,

    val listPosition: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.oloCategoryId)
        parcel.writeString(this.productName)
        parcel.writeLong(this.oloProductId)
        // A leading 1 or 0 flag marks whether an int for listPosition follows, so null survives
        // the round trip; createFromParcel reads the flag first and only then the value.
        if (listPosition != null) {
            parcel.writeInt(1)
            parcel.writeInt(listPosition)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuFeaturedProduct> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<MenuFeaturedProduct> {
        /**
         * The forced non-null read of productName holds because writeToParcel always writes it
         * from a non-null property.
         */
        override fun createFromParcel(source: Parcel): MenuFeaturedProduct =
            MenuFeaturedProduct(
                oloCategoryId = source.readInt(),
                productName = source.readString()!!,
                oloProductId = source.readLong(),
                listPosition = if (source.readInt() != 0) source.readInt() else null
            )

        override fun newArray(size: Int): Array<MenuFeaturedProduct?> = arrayOfNulls(size)
    }
}
