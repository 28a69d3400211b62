/*
 * Moshi adapter that reads and writes OloMetaData as a JSON object with string fields "key" and
 * "value". Both fields are required. A JSON null raises unexpectedNull as it is read, and a key
 * absent from the object raises missingProperty after the object closes. No defaults constructor
 * is needed, so there is no bit mask or reflective lookup.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OloMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<OloMetaData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "value")

    /**
     * Shared by key and value, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): OloMetaData {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped along with their values, so extra keys do
            // not fail the parse.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages report the value property as "value__", with the JSON name "value" beside
        // it.
        return OloMetaData(
            key ?: throw Util.missingProperty(
                "key",
                "key",
                reader
            ),
            value ?: throw Util.missingProperty(
                "value__",
                "value",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OloMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OloMetaData").append(')')
    }
}
