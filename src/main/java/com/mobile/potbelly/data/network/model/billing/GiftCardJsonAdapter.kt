/*
 * Reads and writes GiftCard as a JSON object with five required fields: number and pin as strings,
 * balance as a float, expiry as a long and active as a boolean. Each value goes through a Moshi
 * adapter chosen when the adapter is built, with the string adapter serving both number and pin.
 * Reading consumes the whole object first and then builds the card, so a missing field is reported
 * only after the closing brace.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCard>() {
    /**
     * The when branches 0 to 4 rely on this exact name order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("number", "pin", "balance", "expiry", "active")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "balance")

    /**
     * expiry is read as a Long. A value that is not a whole number within Long range fails to
     * read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "expiry")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "active")

    override fun fromJson(reader: JsonReader): GiftCard? {
        var number: String? = null
        var pin: String? = null
        var balance: Float? = null
        var expiry: Long? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each field rejects an explicit JSON null right away with unexpectedNull,
                    // naming both the property and the JSON key; a repeated key overwrites the
                    // earlier value.
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                }
                1 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
                            reader)
                }
                2 -> {
                    balance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                            "balance", reader)
                }
                3 -> {
                    expiry = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
                            "expiry", reader)
                }
                4 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "active", "active", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this order must match GiftCard's constructor; for
        // example an object lacking active throws missingProperty for active even when the other
        // four fields are valid.
        return GiftCard(
                number ?: throw Util.missingProperty("number", "number", reader),
                pin ?: throw Util.missingProperty("pin", "pin", reader),
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
                active ?: throw Util.missingProperty("active",
                        "active", reader)
        )
    }

    /**
     * Every field is written on each call, under the same keys the reader accepts.
     */
    override fun toJson(writer: JsonWriter, value_: GiftCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("balance")
        floatAdapter.toJson(writer, value_.balance)
        writer.name("expiry")
        longAdapter.toJson(writer, value_.expiry)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftCard)"
}
