/*
 * Converts BasketChoice to and from a JSON object whose five keys are id, optionid, quantity, name
 * and cost, all required and non-null. fromJson walks the object's entries and matches each key by
 * its index in options. It reads each value with the adapter for that type and builds the result
 * once the object closes. toJson writes the same five keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class BasketChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<BasketChoice>() {

    /**
     * The index order here is the order of the branches in fromJson: 0 is id and 4 is cost.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "optionid", "quantity", "name", "cost")

    /**
     * Serves both id and optionid, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "cost")

    /**
     * A key whose value is JSON null throws unexpectedNull at once. A key never seen throws
     * missingProperty after the object ends. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BasketChoice? {
        reader.beginObject()
        var id: Long? = null
        var optionId: Long? = null
        var quantity: Int? = null
        var name: String? = null
        var cost: Float? = null
        while (reader.hasNext()) {
            // Returns -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> optionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("optionId", "optionid", reader)
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> cost = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cost", "cost", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasketChoice(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            optionId = optionId ?: throw Util.missingProperty("optionId", "optionid", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader)
        )
    }

    /**
     * A null value is rejected rather than written; callers that need null output wrap this
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BasketChoice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("optionid")
        longAdapter.toJson(writer, value.optionId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        floatAdapter.toJson(writer, value.cost)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BasketChoice").append(')')
    }
}
