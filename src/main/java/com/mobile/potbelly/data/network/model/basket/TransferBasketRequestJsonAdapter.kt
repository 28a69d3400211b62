/*
 * Converts TransferBasketRequest to and from a JSON object with the single key "vendorid", using a
 * Long adapter from the supplied Moshi. fromJson keeps the value in a local while it scans the
 * keys and builds the request only after the object closes, so the key may appear anywhere. toJson
 * writes the same key back.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferBasketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferBasketRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vendorid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "vendorId")

    public override fun fromJson(reader: JsonReader): TransferBasketRequest {
        var vendorId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, while a key that never appears fails at the
                    // constructor call below; both report the JSON name "vendorid".
                    vendorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorId",
                        "vendorid", reader)
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferBasketRequest(
            vendorId = vendorId ?: throw Util.missingProperty("vendorId", "vendorid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TransferBasketRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendorid")
        longAdapter.toJson(writer, value.vendorId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TransferBasketRequest").append(')') }
}
