/*
 * Converts MembershipBalance to and from JSON with the keys label and quantity. fromJson collects
 * both values in any order, skips other keys, and passes them by position to the constructor.
 * toJson writes label, then the balance property under the key quantity.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "quantity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "label")
    /**
     * A fractional or out-of-range quantity number fails when read through this Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "quantity")
    override fun fromJson(reader: JsonReader): MembershipBalance {
    var label: String? = null
    var quantity: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // JSON null for either key throws unexpectedNull rather than leaving a default.
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                }
            }
            reader.endObject()
                // Arguments go by position, so label must stay the first constructor parameter and
                // quantity the second.
                return MembershipBalance(
                        label ?: throw Util.missingProperty("label", "label", reader), 
                        quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
                    )
            }
    override fun toJson(writer: JsonWriter, value: MembershipBalance?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("quantity")
        // The value read from quantity is written from the balance property under the same wire
        // key.
        this.intAdapter.toJson(writer, value.balance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MembershipBalance)"
}
