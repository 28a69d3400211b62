/*
 * Reads and writes GiftCardBalance as a JSON object with a float balance, an optional message
 * string and a boolean success flag. During a read, balance and success must be present and
 * non-null, while message may be null or absent; its presence is tracked in mask0 so an absent
 * message falls back to the class default. The object comes from either the primary constructor or
 * a reflectively found defaults constructor cached in constructorRef.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftCardBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardBalance>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("balance", "message", "success")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "balance")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    /**
     * Holds the defaults constructor after its first lookup; volatile makes the stored reference
     * visible to other threads, and concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<GiftCardBalance>? = null

    override fun fromJson(reader: JsonReader): GiftCardBalance? {
        var balance: Float? = null
        var message: String? = null
        var mask0 = -1
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                            "balance", reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 because message is the second constructor parameter; starting
                    // from -1 this yields 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // message is the only parameter with a default, so the mask equals 0xfffffffd exactly when
        // the message key was seen, and the primary constructor gets whatever was read, null
        // included.
        return if (mask0 == 0xfffffffd.toInt()) {
            GiftCardBalance(
                    balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                    message = message,
                    success = success ?: throw Util.missingProperty("success", "success", reader)
            )
        } else {
            // Here mask0 is still -1, so the defaults constructor supplies message's default;
            // balance and success still throw when missing, and the mask and trailing null fill
            // its extra parameters.
            @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: GiftCardBalance::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                    balance ?: throw Util.missingProperty("balance", "balance", reader),
                    message, success ?: throw Util.missingProperty("success", "success", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        floatAdapter.toJson(writer, value_.balance)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftCardBalance)"
}
