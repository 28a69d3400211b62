/*
 * Converts between JSON objects and HowPerksWorkCardConfig values. The keys "image", "headline"
 * and "body" are required, must be non-null and go into the constructor. The "contentfulImage" key
 * is optional and is assigned to the imageAsset property after construction. A flag separates an
 * absent key from an explicit null, so only absence leaves imageAsset at the value the class
 * itself sets, and toJson writes imageAsset back under "contentfulImage".
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HowPerksWorkCardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HowPerksWorkCardConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "headline", "body",
            "contentfulImage")

    /**
     * The "image" key holds a ContentType value rather than image data, and Moshi supplies the
     * adapter for that type.
     */
    private val typeAdapter: JsonAdapter<ContentType?> = moshi.adapter<ContentType?>(ContentType::class.java, emptySet(),
            "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "headline")

    /**
     * This adapter is nullable, so a JSON null for contentfulImage is accepted and stored rather
     * than rejected.
     */
    private val contentfulImageAdapter: JsonAdapter<ContentfulImage?> =
            moshi.adapter<ContentfulImage?>(ContentfulImage::class.java, emptySet(),
            "contentfulImage")

    override fun fromJson(reader: JsonReader): HowPerksWorkCardConfig? {
        var image: ContentType? = null
        var headline: String? = null
        var body: String? = null
        var contentfulImage: ContentfulImage? = null
        // Needed because a null contentfulImage alone cannot show whether the key was absent or
        // explicitly null.
        var contentfulImageSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> image = this.typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> headline = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)
                2 -> body = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "body", reader)
                3 -> {
                    contentfulImage = this.contentfulImageAdapter.fromJson(reader)
                    contentfulImageSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key throws here, and the first one missing in the order image,
        // headline, body is the one reported.
        val result = HowPerksWorkCardConfig(image ?: throw Util.missingProperty("image", "image",
                reader), headline ?: throw Util.missingProperty("headline", "headline", reader),
                body ?: throw Util.missingProperty("body", "body", reader))
        // The image asset is only overwritten when present in the JSON
        result.imageAsset = if (contentfulImageSet) {
            // A key present with null clears imageAsset to null, unlike an absent key.
            contentfulImage
        } else {
            result.imageAsset
        }
        return result
    }

    /**
     * Reads imageAsset for the "contentfulImage" key, so the value round-trips through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: HowPerksWorkCardConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        this.typeAdapter.toJson(writer, value_.image)
        writer.name("headline")
        this.stringAdapter.toJson(writer, value_.headline)
        writer.name("body")
        this.stringAdapter.toJson(writer, value_.body)
        writer.name("contentfulImage")
        this.contentfulImageAdapter.toJson(writer, value_.imageAsset)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HowPerksWorkCardConfig)"
    }
}
