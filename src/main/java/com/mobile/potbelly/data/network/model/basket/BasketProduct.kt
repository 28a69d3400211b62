/*
 * Holds one product line of a basket, which is read from JSON through a Moshi generated adapter
 * and passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.mobile.potbelly.data.network.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketProduct(

    val id: Long,


    val productId: Long,


    val name: String,

    val quantity: Int = 0,

    @Json(name = "basecost")
    val baseCost: Float,


    @Json(name = "totalcost")
    val totalCost: Float,


    @Json(name = "specialinstructions")
    val specialInstructions: String? = null,


    val recipient: String? = null,


    val choices: List<BasketChoice>? = null

) : Parcelable {


    /**
     * Computed once at construction by joining choice names with ", " and adding a prefix when a
     * quantity is above one. For example, quantity 2 "Bacon" and 1 "Cheese" give "(2) Bacon,
     * Cheese". The result is null when choices is null and empty text when choices is empty.
     */
    val choicesSummary: String? = choices?.joinToString(", ") { choice ->

        if (choice.quantity > 1)
            "(${choice.quantity}) ${choice.name}"
        else
            choice.name
    }

    /**
     * Follows the same quantity rule, with one choice per line.
     */
    val choicesMultiline: String? = choices?.joinToString("\n") { choice ->
        if (choice.quantity > 1)
            "(${choice.quantity}) ${choice.name}"
        else
            choice.name
    }

    /**
     * name is a non-null String, so writeToParcel always writes a value, and !! does not fail on
     * parcels this class wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        // A non-zero flag precedes the element count when the list was present.
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            val choiceList = ArrayList<BasketChoice>(count)
            for (i in 0 until count) {
                choiceList.add(BasketChoice.CREATOR.createFromParcel(parcel))
            }
            choiceList
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(productId)
        dest.writeString(name)
        dest.writeInt(quantity)
        dest.writeFloat(baseCost)
        dest.writeFloat(totalCost)
        dest.writeString(specialInstructions)
        dest.writeString(recipient)
        // The flag followed by the count keeps a null list (flag 0) distinct from an empty one
        // (flag 1, count 0), so both come back unchanged.
        if (choices != null) {
            dest.writeInt(1)
            dest.writeInt(choices.size)
            for (choice in choices) {
                choice.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BasketProduct> {
        override fun createFromParcel(parcel: Parcel): BasketProduct = BasketProduct(parcel)

        override fun newArray(size: Int): Array<BasketProduct?> = arrayOfNulls(size)
    }
}
