/*
 * Order line item that is both Parcelable and read from JSON, with the keys totalcost and
 * specialinstructions mapped to camel-case properties.
 */
package com.mobile.potbelly.data.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class OrderProduct(
    val name: String,
    val quantity: Int = 0,
    @Json(name = "totalcost")
    val totalCost: Float,
    @Json(name = "specialinstructions")
    val specialInstructions: String? = null,
    val choices: List<OrderChoice>? = null
) : Parcelable {
    /**
     * Computed once at construction from choices. Two choices named A and B give "A, B", an empty
     * list gives "", and null choices give null.
     */
    val choicesText: String? = choices?.joinToString(", ") { it.name }
}
