/*
 * Converts UserTransaction objects to and from a JSON object with a nullable description and a
 * required Float points. Unknown keys are skipped and the object is built directly through its
 * constructor with no default handling.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTransaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "points")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Primitive Float adapter; an explicit JSON null for points throws unexpectedNull in fromJson.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi
        .adapter(Float::class.javaPrimitiveType, emptySet(), "points")

    override fun toString(): String = "GeneratedJsonAdapter(UserTransaction)"

    override fun fromJson(reader: JsonReader): UserTransaction {
        var description: String? = null
        // Kept nullable, unlike the Float field, so a key that never appeared can be told apart
        // from a value that was read.
        var points: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; unknown names give -1 and are skipped
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = stringAdapter.fromJson(reader)
                1 -> points = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("points", "points", reader)
            }
        }
        reader.endObject()
        // A missing points throws missingProperty, while a missing description simply stays null.
        return UserTransaction(
            description,
            points
                ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserTransaction?) {
        // A null transaction throws; both keys are always written, description first.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("points")
        floatAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}
