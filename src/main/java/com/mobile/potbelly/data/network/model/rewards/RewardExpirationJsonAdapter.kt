/*
 * Converts a RewardExpiration to and from a JSON object with amount and expirationDate keys,
 * skipping any other keys. Both keys are required and non-null, so fromJson needs no default mask
 * and always calls the constructor directly.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RewardExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<RewardExpiration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "expirationDate")
    private val amountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "amount")
    private val expirationDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "expirationDate")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RewardExpiration").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardExpiration {
        var amount: Float? = null
        var expirationDate: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // Index 0 is amount and 1 is expirationDate, following the order given to options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, while a missing key is reported only after the
                // object ends.
                0 -> amount = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> expirationDate = expirationDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
            }
        }
        reader.endObject()
        // A property that is still null here means its key never appeared, and missingProperty
        // throws.
        return RewardExpiration(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                expirationDate ?: throw Util.missingProperty("expirationDate",
                        "expirationDate", reader)
            )
    }

    /**
     * Passing null throws; wrap the adapter with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: RewardExpiration?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
