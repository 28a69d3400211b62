/*
 * Converts RecentOrdersResponse to and from JSON, where the object's only recognised key is
 * "orders", holding a list of Order read and written through a List<Order> adapter from Moshi.
 */
package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RecentOrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecentOrdersResponse>() {

    private val options = JsonReader.Options.of("orders")
    private val ordersAdapter: JsonAdapter<List<Order>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Order::class.java),
        emptySet(),
        "orders"
    )

    override fun fromJson(reader: JsonReader): RecentOrdersResponse {
        var orders: List<Order>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than orders are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for orders fails here, so a response object never holds a
                // null list.
                0 -> orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orders",
                    "orders",
                    reader
                )
            }
        }
        reader.endObject()

        // When the orders key is absent, missingProperty is thrown instead of building an object.
        return RecentOrdersResponse(
            orders ?: throw Util.missingProperty("orders", "orders", reader)
        )
    }

    /**
     * Writes a single orders key. A null response must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RecentOrdersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orders")
        ordersAdapter.toJson(writer, value_.orders)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecentOrdersResponse)"
    }
}
