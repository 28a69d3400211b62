/*
 * Moshi adapter for PaytronixErrorResponse whose JSON keys match the property names exactly,
 * including the capitalised StatusCode. fromJson rejects an explicit null for either key but
 * accepts a missing one, recording the keys that appear in a bit mask. When both keys appear it
 * calls the public constructor; otherwise it calls a cached reflective constructor that applies
 * the class defaults of an empty message and a zero status. toJson always writes both keys.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaytronixErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaytronixErrorResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("errorMessage", "StatusCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "StatusCode")

    @Volatile
    private var constructorRef: Constructor<PaytronixErrorResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaytronixErrorResponse {
        var errorMessage: String? = null
        var statusCode: Int? = 0
        // Bit 0 stands for errorMessage and bit 1 for StatusCode; a bit still set at the end means
        // that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorMessage",
                        "errorMessage",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "StatusCode",
                        "StatusCode",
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
        // Example: {"StatusCode":500} clears only bit 1, leaving 0xfffffffd, so the else branch
        // builds the object with errorMessage set to its default empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            return PaytronixErrorResponse(
                errorMessage as String,
                statusCode as Int
            )
        } else {
            // Absent properties are left to the synthetic constructor's defaults.
            val localConstructor: Constructor<PaytronixErrorResponse> = this.constructorRef
                ?: PaytronixErrorResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                errorMessage,
                statusCode,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing a JSON null; callers who want nullable output must use
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: PaytronixErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("StatusCode")
        intAdapter.toJson(writer, value.StatusCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaytronixErrorResponse").append(')')
    }
}
