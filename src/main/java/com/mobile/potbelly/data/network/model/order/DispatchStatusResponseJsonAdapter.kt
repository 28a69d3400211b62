/*
 * Converts a dispatch status response to and from JSON with Moshi. The response holds a required
 * list of order dispatch statuses under "deliveries". The list adapter comes from Moshi for
 * List<OrderDispatchStatus>, so each element is handled by whatever adapter Moshi resolves for
 * that element type. fromJson skips unknown keys and throws when the list is null or absent, but
 * accepts an empty array. toJson rejects a null response.
 */
package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DispatchStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchStatusResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("deliveries")
    /**
     * newParameterizedType builds the generic List<OrderDispatchStatus> type at runtime, because
     * List::class.java alone carries no element type.
     */
    val deliveriesAdapter: JsonAdapter<List<OrderDispatchStatus>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderDispatchStatus::class.java), emptySet(), "deliveries")

    override fun fromJson(reader: JsonReader): DispatchStatusResponse {
        reader.beginObject()
        var deliveries: List<OrderDispatchStatus>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> deliveries = deliveriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveries", "deliveries", reader)
            }
        }
        reader.endObject()
        // After the loop, deliveries is null only if the key was never seen, so this throws
        // missingProperty. An explicit JSON null has already thrown inside the loop.
        return DispatchStatusResponse(
                deliveries ?: throw Util.missingProperty("deliveries", "deliveries", reader))
    }

    override fun toJson(writer: JsonWriter, value: DispatchStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveries")
        deliveriesAdapter.toJson(writer, value.deliveries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DispatchStatusResponse)"
}
