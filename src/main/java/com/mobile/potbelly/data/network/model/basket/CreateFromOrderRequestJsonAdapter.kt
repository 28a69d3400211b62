/*
 * Converts CreateFromOrderRequest to and from a JSON object with the keys orderref, id and
 * ignoreunavailableproducts, all required and non-null. With no defaulted parameters, fromJson
 * needs no bit mask or reflection and calls the constructor directly.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [CreateFromOrderRequest]
 */
class CreateFromOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateFromOrderRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("orderref", "id",
            "ignoreunavailableproducts")
    /**
     * Non-null String adapter shared by orderRef and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orderRef")

    /**
     * Boolean::class.java is the primitive boolean type; a null result is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "ignoreUnvailableProducts")

    override fun toString(): String = "GeneratedJsonAdapter(CreateFromOrderRequest)"

    override fun toJson(writer: JsonWriter, value: CreateFromOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderref")
        stringAdapter.toJson(writer, value.orderRef)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("ignoreunavailableproducts")
        booleanAdapter.toJson(writer, value.ignoreUnvailableProducts)
        writer.endObject()
    }

    /**
     * Reads keys in any order and skips unknown ones; a repeated key keeps the last value. A field
     * whose value is JSON null fails with unexpectedNull, which names both the property and the
     * JSON key.
     */
    override fun fromJson(reader: JsonReader): CreateFromOrderRequest? {
        var orderRef: String? = null
        var id: String? = null
        var ignoreUnvailableProducts: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderRef = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderRef", "orderref", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    ignoreUnvailableProducts = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ignoreUnvailableProducts",
                                    "ignoreunavailableproducts", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, after endObject. Arguments are
        // checked in order, so the error names the first missing key in the order orderref, id,
        // ignoreunavailableproducts.
        return CreateFromOrderRequest(
                orderRef = orderRef ?: throw Util.missingProperty("orderRef", "orderref", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                ignoreUnvailableProducts = ignoreUnvailableProducts ?: throw
                Util.missingProperty("ignoreUnvailableProducts", "ignoreunavailableproducts", reader)
        )
    }
}
