/*
 * Converts BasketSubmitRequest.BillingField to and from a two-key JSON object with name and value,
 * both required non-null strings, using one shared string adapter.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class BasketSubmitRequest_BillingFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketSubmitRequest.BillingField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter" +
        "(BasketSubmitRequest.BillingField)"

    override fun fromJson(reader: JsonReader): BasketSubmitRequest.BillingField {
        var name: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once; a later duplicate key overwrites the
                // earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // The error reports the property as value__, the label passed here, while the JSON
                // key itself is value.
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an absent key throws missingProperty only once the whole
        // object has been consumed; unknown keys do not block construction.
        return BasketSubmitRequest.BillingField(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Always writes both keys in name, value order; a null BillingField throws unless the adapter
     * is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BasketSubmitRequest.BillingField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
