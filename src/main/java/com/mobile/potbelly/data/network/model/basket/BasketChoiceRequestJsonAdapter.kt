/*
 * Reads and writes BasketChoiceRequest as a JSON object with the keys choiceid and quantity, both
 * required and non-null. fromJson loops over the entries, dispatches on each key's index in
 * options, and constructs the request only after the object closes. toJson emits the two keys in
 * that order.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class BasketChoiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasketChoiceRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("choiceid", "quantity")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "choiceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * A later duplicate of a key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BasketChoiceRequest? {
        reader.beginObject()
        var choiceId: Long? = null
        var quantity: Int? = null
        while (reader.hasNext()) {
            // Index 0 is choiceid and 1 is quantity, following options; -1 marks an unlisted key,
            // whose name and value are skipped.
            when (reader.selectName(options)) {
                0 -> choiceId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceId", "choiceid", reader)
                1 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"choiceid":7} ends with quantity still null, so missingProperty is thrown for
        // quantity.
        return BasketChoiceRequest(
            choiceId = choiceId ?: throw Util.missingProperty("choiceId", "choiceid", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    /**
     * Throws on a null value; wrap this adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BasketChoiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceid")
        longAdapter.toJson(writer, value.choiceId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BasketChoiceRequest").append(')')
    }
}
