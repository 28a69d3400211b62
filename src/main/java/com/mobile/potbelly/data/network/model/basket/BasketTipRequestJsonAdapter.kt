/*
 * Converts BasketTipRequest to and from a JSON object with a single amount key holding a non-null
 * float.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [BasketTipRequest]
 */
class BasketTipRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasketTipRequest>() {

    /**
     * selectName returns 0 for amount and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    private val amountAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(BasketTipRequest)"

    override fun toJson(writer: JsonWriter, value: BasketTipRequest?) {
        // Rejects null rather than writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped and a repeated amount keeps the last value; a JSON null fails with
     * unexpectedNull while reading.
     */
    override fun fromJson(reader: JsonReader): BasketTipRequest? {
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()
        // With no defaulted parameters there is no bit mask: the constructor is called directly,
        // or missingProperty is thrown when amount never appeared.
        return BasketTipRequest(
                amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }
}
