/*
 * Converts an image file between JSON and the model, where the JSON "url" key maps to the raw _url
 * property. Reading needs "url" to be present and non-null, skips other keys, and builds File,
 * which adds the https prefix itself. Writing emits the raw _url, so a round trip never doubles
 * the prefix.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulImage_FileJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulImage.File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    /**
     * "_url" is the property name reported in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_url")

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulImage.File)"

    override fun fromJson(reader: JsonReader): ContentfulImage.File {
        var _url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for "url" fails at once with an unexpected-null error.
                0 -> _url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_url", "url", reader)
            }
        }
        reader.endObject()
        // A missing "url" key fails here with a missing-property error.
        return ContentfulImage.File(_url ?: throw Util.missingProperty("_url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: ContentfulImage.File?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Writes _url rather than url, so the prefixed form never reaches the JSON.
        stringAdapter.toJson(writer, value._url)
        writer.endObject()
    }
}
