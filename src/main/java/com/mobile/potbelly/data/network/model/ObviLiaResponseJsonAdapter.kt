/*
 * Converts between JSON objects with "message" and "num" keys and ObviLiaResponse values for
 * Moshi. fromJson walks the object once and records in a bit mask which of the two keys appeared.
 * When both appeared it calls the public constructor; otherwise it calls a defaults constructor
 * found by reflection, which takes the mask. toJson writes both keys back in a fixed order, and
 * the cached constructor is the adapter's only mutable state.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ObviLiaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ObviLiaResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "num")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "num")

    @Volatile
    private var constructorRef: Constructor<ObviLiaResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ObviLiaResponse {
        var message: String? = null
        var num: Int? = 0
        // Each set bit marks a parameter not yet read: bit 0 is message and bit 1 is num. Reading
        // a key clears its bit, so the mask ends as 0xfffffffc only when both keys appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; that key's
            // name and value are skipped, so unknown fields do not fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "num",
                        "num",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"message":"hi"} the mask ends as 0xfffffffe with bit 1 still set, so the
        // else branch runs and the constructor supplies num's declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ObviLiaResponse(
                message as String,
                num as Int
            )
        } else {
            // Absent properties are left to the synthetic constructor's defaults.
            val localConstructor: Constructor<ObviLiaResponse> = this.constructorRef ?:
            ObviLiaResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                message,
                num,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ObviLiaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ObviLiaResponse").append(')')
    }
}
