/*
 * Reads a ContentfulPattern from a JSON object with "themeName" and "pattern" keys, skipping
 * unknown keys. It hands the nested image to a ContentfulImage adapter obtained from Moshi. A mask
 * bit records whether themeName was read. When it was, the public constructor runs. Otherwise a
 * reflective defaults constructor, cached in a volatile field, applies the Kotlin default for
 * themeName. Writing always emits both keys, using the same two delegate adapters as reading.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentfulPatternJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulPattern>() {
    private val options: JsonReader.Options = JsonReader.Options.of("themeName", "pattern")

    /**
     * Looked up with java.lang.String, which is the same runtime class as Kotlin's String.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(java.lang.String::class.java, emptySet<Annotation>(), "themeName")

    /**
     * Each nested "pattern" object is parsed fully by this delegate, including its own title and
     * file handling.
     */
    private val patternAdapter: JsonAdapter<ContentfulImage> =
            moshi.adapter(ContentfulImage::class.java, emptySet<Annotation>(), "pattern")

    /**
     * Holds the reflective constructor after its first lookup so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentfulPattern>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulPattern)"

    override fun fromJson(reader: JsonReader): ContentfulPattern {
        reader.beginObject()
        // Bit 0 is cleared once "themeName" is read; if it stays set, the constructor default applies.
        var mask0 = -1
        var themeName: String? = null
        var pattern: ContentfulImage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    themeName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                // pattern has no default, so an absent key leaves it null without touching the
                // mask.
                1 -> pattern = patternAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"themeName":"dark"} makes the mask -2 and calls the constructor directly,
        // while {} keeps -1 and goes through reflection.
        return if (mask0 == 0x00000001.inv()) {
            ContentfulPattern(themeName, pattern)
        } else {
            val localConstructor: Constructor<ContentfulPattern> = this.constructorRef ?: ContentfulPattern::class.java.getDeclaredConstructor(
                    String::class.java, ContentfulImage::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passing the mask tells the synthetic constructor which parameters take their
            // defaults, and null fills the marker slot.
            localConstructor.newInstance(themeName, pattern, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentfulPattern?) {
        if (value == null) {
            // Rejects null values, so callers needing nulls must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("themeName")
        stringAdapter.toJson(writer, value.themeName)
        writer.name("pattern")
        patternAdapter.toJson(writer, value.pattern)
        writer.endObject()
    }
}
