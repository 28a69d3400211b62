/*
 * Reads a ContentfulImage from a JSON object with "title" and "file" keys, skipping any other
 * keys. A bit mask records whether "title" appeared. When it did, the public constructor runs.
 * When it did not, a synthetic defaults constructor is looked up by reflection, cached, and called
 * so that the Kotlin default for title applies. Writing emits both keys through the same delegate
 * adapters.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentfulImageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulImage>() {
    /**
     * Index order here fixes the branch numbers in fromJson: 0 is title and 1 is file.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "file")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(),
        "title"
    )

    private val fileAdapter: JsonAdapter<ContentfulImage.File> =
        moshi.adapter(ContentfulImage.File::class.java, emptySet<Annotation>(), "file")

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentfulImage>? = null

    override fun fromJson(reader: JsonReader): ContentfulImage {
        reader.beginObject()
        // Bit 0 is cleared once "title" is read; if it stays set, the constructor default applies.
        var mask0 = -1
        var title: String? = null
        var file: ContentfulImage.File? = null

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                // file has no default, so it needs no mask bit and stays null when the key is
                // absent.
                1 -> file = fileAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only a read title clears bit 0, making the mask -2. For example, {"file":{...}} leaves
        // it at -1 and takes the reflective path.
        return if (mask0 == 0x00000001.inv()) {
            ContentfulImage(title, file)
        } else {
            val localConstructor: Constructor<ContentfulImage> =
                this.constructorRef ?: ContentfulImage::class.java.getDeclaredConstructor(
                    String::class.java, ContentfulImage.File::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the default-constructor marker parameter.
            localConstructor.newInstance(title, file, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentfulImage?) {
        if (value == null) {
            // Null values are rejected here, so writing them requires the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("file")
        fileAdapter.toJson(writer, value.file)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulImage)"
}
