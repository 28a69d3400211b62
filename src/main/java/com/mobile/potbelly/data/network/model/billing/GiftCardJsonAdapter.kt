package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every GiftCard field is required and has no default, so no mask or cached constructor is needed.
 */
class GiftCardJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCard>() {
    /**
     * The order of these names fixes the branch indices 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("number", "pin", "balance", "schemeId", "isAccountBalance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "balance")

    /**
     * schemeId is read as a Long. A value that is not a whole number within Long range fails to
     * read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "schemeId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAccountBalance")

    override fun fromJson(reader: JsonReader): GiftCard? {
        // Each local stays null until its key is read, which is how an absent key is told apart.
        var number: String? = null
        var pin: String? = null
        var balance: Float? = null
        var schemeId: Long? = null
        var isAccountBalance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws here, naming both the property
                    // and the JSON key.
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
                    schemeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemeId",
                            "schemeId", reader)
                }
                4 -> {
                    isAccountBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAccountBalance", "isAccountBalance", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run in parameter order, so the first missing field in that order is
        // the one reported.
        return GiftCard(
                number = number ?: throw Util.missingProperty("number", "number", reader),
                pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                schemeId = schemeId ?: throw Util.missingProperty("schemeId", "schemeId", reader),
                isAccountBalance = isAccountBalance ?: throw Util.missingProperty("isAccountBalance",
                        "isAccountBalance", reader)
        )
    }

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
        writer.name("schemeId")
        longAdapter.toJson(writer, value_.schemeId)
        writer.name("isAccountBalance")
        booleanAdapter.toJson(writer, value_.isAccountBalance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftCard)"
}
