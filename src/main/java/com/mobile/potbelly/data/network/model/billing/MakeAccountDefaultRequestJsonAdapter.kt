/*
 * Reads and writes MakeAccountDefaultRequest as a JSON object holding one required boolean under
 * the key isdefault. Reading stores the value while scanning and constructs the request once the
 * object ends; writing takes it from the isDefault property.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeAccountDefaultRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<MakeAccountDefaultRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isdefault")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isdefault")

    override fun fromJson(reader: JsonReader): MakeAccountDefaultRequest? {
        var isdefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one name in options, selectName yields only 0 or -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for isdefault throws at once and a missing key throws after
                    // endObject, so every result carries a real boolean.
                    isdefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isdefault", "isdefault", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MakeAccountDefaultRequest(
                isdefault ?: throw Util.missingProperty("isdefault", "isdefault",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MakeAccountDefaultRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has just the isdefault key, the same shape fromJson requires.
        writer.beginObject()
        writer.name("isdefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeAccountDefaultRequest)"
}
