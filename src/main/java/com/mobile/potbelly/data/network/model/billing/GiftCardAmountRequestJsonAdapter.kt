/*
 * Reads and writes GiftCardAmountRequest as a JSON object with the keys cardnumber and pin, both
 * strings and both required. One string adapter from Moshi serves both fields; values are
 * collected during the read loop and the object is built only after the closing brace.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardAmountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardAmountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardnumber", "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardNumber")

    override fun fromJson(reader: JsonReader): GiftCardAmountRequest? {
        var cardNumber: String? = null
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated key overwrites the
                    // earlier value.
                    cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
                            "cardnumber", reader)
                }
                1 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws here after the whole
        // object has been consumed.
        return GiftCardAmountRequest(
                cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardnumber", reader),
                pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    /**
     * Writing maps cardNumber back to cardnumber, so the output reads back through fromJson
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: GiftCardAmountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardnumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftCardAmountRequest)"
}
