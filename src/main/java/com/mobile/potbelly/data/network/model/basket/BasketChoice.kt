/*
 * Models one option chosen for a basket product, read from JSON through Moshi and passed between
 * Android components as a Parcelable. A parcel is read back by position, so writeToParcel and
 * createFromParcel must keep the same field order: id, optionId, quantity, name, cost.
 */
package com.mobile.potbelly.data.network.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketChoice(
    val id: Long,
    @Json(name = "optionid") val optionId: Long,
    val quantity: Int,
    val name: String,
    val cost: Float
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(optionId)
        parcel.writeInt(quantity)
        parcel.writeString(name)
        parcel.writeFloat(cost)
    }

    class ParcelCreator : Parcelable.Creator<BasketChoice> {
        /**
         * Reads in the same order the fields were written; a null name in the parcel throws
         * because of the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = BasketChoice(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readString()!!, parcel.readFloat())

        override fun newArray(size: Int): Array<BasketChoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasketChoice> = ParcelCreator()
    }
}
