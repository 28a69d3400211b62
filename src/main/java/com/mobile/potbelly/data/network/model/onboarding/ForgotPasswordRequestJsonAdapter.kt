/*
 * Converts a ForgotPasswordRequest to and from a JSON object with the single key email, passing
 * the string value to an adapter obtained from the supplied Moshi. Reading ignores unknown keys
 * and throws when email is JSON null or absent. Writing throws when handed a null request.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordRequest)"

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {

        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; that key's
            // name and value are both skipped so the loop stays lined up on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        return ForgotPasswordRequest(
                email ?: throw Util.missingProperty("email", "email", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: ForgotPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
