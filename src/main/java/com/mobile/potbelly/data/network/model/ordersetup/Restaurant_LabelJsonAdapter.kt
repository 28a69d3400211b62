/*
 * Reads and writes Restaurant.Label JSON objects with string "key" and "value" fields, using a
 * shared String adapter from Moshi. Reading requires both fields to be present and non-null, and
 * unknown names are skipped.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Restaurant_LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Restaurant.Label>() {
    /**
     * selectName returns the index in this list (0 for key, 1 for value) or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): Restaurant.Label {
        var key: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws right away, instead of waiting for the
                // missing-property check.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Both the name and its value are skipped, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null here and throws a missing-property error.
        return Restaurant.Label(
                key ?: throw Util.missingProperty("key", "key", reader),
                value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: Restaurant.Label?) {
        if (value == null) {
            // A null Label is rejected; callers needing null must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("key")
            stringAdapter.toJson(writer, value.key)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Restaurant.Label)"
    }
}
