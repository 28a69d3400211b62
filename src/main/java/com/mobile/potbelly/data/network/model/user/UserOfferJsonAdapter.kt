/*
 * Converts a UserOffer to and from a JSON object with the string keys header, body and imageUrl,
 * all handled by one string adapter from Moshi. Unlike the adapters that throw on missing values,
 * every field here may be absent or null. Unknown keys are skipped, and any field left unset
 * reaches the constructor as null.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserOffer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("header", "body",
        "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(),
            "header")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "UserOffer" + ")"

    override fun fromJson(reader: JsonReader): UserOffer {
        var header: String? = null
        var body: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: a JSON null or a missing key leaves the field null,
                // and the UserOffer constructor receives it as is.
                0 -> header = stringAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserOffer(header, body,
            imageUrl)
    }

    override fun toJson(writer: JsonWriter, value: UserOffer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // All three names are written even when the value is null; what is emitted for a null is
        // left to the string adapter and the writer.
        writer.name("header")
        stringAdapter.toJson(writer, value.header)

        writer.name("body")
        stringAdapter.toJson(writer, value.body)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }
}
