/*
 * Converts a customer arrival request, holding one optional message string, to and from JSON with
 * Moshi. fromJson skips unknown keys. Unlike the required-field adapters, it accepts a null or
 * absent message and passes null to the constructor. toJson rejects a null request.
 */
package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerArrivalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerArrivalRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("message")
    val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): CustomerArrivalRequest {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // There is no null check, so a JSON null and a missing key both give a request
                // whose message is null.
                0 -> message = messageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CustomerArrivalRequest(message)
    }

    override fun toJson(writer: JsonWriter, value: CustomerArrivalRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written, whether or not message is null.
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerArrivalRequest)"
}
