/*
 * Converts between JSON objects and DashboardConfig values with Moshi, where all nine keys are
 * optional. fromJson reads each key into a local variable and records which keys appeared in an
 * Int bitmask. When every key was seen it calls the plain constructor; otherwise it calls Kotlin's
 * default-argument constructor, looked up once by reflection and cached, so absent properties take
 * their declared defaults. toJson writes the same nine keys in the same order, and the JSON key
 * "theme" maps to the wallpaperImg property in both directions.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.mobile.potbelly.data.network.model.ContentfulPattern
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DashboardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardConfig>() {
    /**
     * selectName returns a key's position in this list, and fromJson maps index n to both its when
     * branch and mask bit 1 shl n, so "theme" at index 1 clears 0x2; reordering names means
     * changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promoImage", "theme",
            "topMessage", "headline1Top", "headline2Bottom", "ctaText", "ctaPath",
            "ctaChainProductId", "ctaCategoryId")

    private val promoImageAdapter: JsonAdapter<ContentfulImage?> = moshi.adapter<ContentfulImage?>(ContentfulImage::class.java, emptySet(),
            "promoImage")

    private val wallpaperImgAdapter: JsonAdapter<ContentfulPattern?> =
            moshi.adapter<ContentfulPattern?>(ContentfulPattern::class.java, emptySet(), "wallpaperImg")

    /**
     * One nullable String adapter serves all seven String properties, and none of them is
     * null-checked, so an explicit JSON null is kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "topMessage")

    @Volatile
    private var constructorRef: Constructor<DashboardConfig>? = null

    override fun fromJson(reader: JsonReader): DashboardConfig? {
        var promoImage: ContentfulImage? = null
        var wallpaperImg: ContentfulPattern? = null
        var topMessage: String? = null
        var headline1Top: String? = null
        var headline2Bottom: String? = null
        var ctaText: String? = null
        var ctaPath: String? = null
        var ctaChainProductId: String? = null
        var ctaCategoryId: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        // A key seen twice keeps its last value, and an explicit null still clears its bit, so it
        // replaces the property's default with null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    promoImage = this.promoImageAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    wallpaperImg = this.wallpaperImgAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    topMessage = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    headline1Top = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    headline2Bottom = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    ctaText = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    ctaPath = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    ctaChainProductId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    ctaCategoryId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Keys outside options are dropped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared (~0x1FF), meaning all nine keys appeared. For
        // example, JSON with only promoImage and ctaText clears 0x1 and 0x20, which leaves mask =
        // -34, so the reflective path runs.
        return if (mask == -512) {
            DashboardConfig(promoImage, wallpaperImg, topMessage, headline1Top, headline2Bottom,
                    ctaText, ctaPath, ctaChainProductId, ctaCategoryId)
        } else {
            // Some properties are missing: use the synthetic constructor so their defaults apply
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The nine property types must be listed in constructor order, followed by the Int
                // mask and the marker type; a mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                constructorRef = DashboardConfig::class.java.getDeclaredConstructor(
                        ContentfulImage::class.java,
                        ContentfulPattern::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // A set bit tells the constructor to use that parameter's default and ignore the null
            // passed in its slot; the trailing null fills the marker parameter.
            constructorRef.newInstance(promoImage, wallpaperImg, topMessage, headline1Top,
                    headline2Bottom, ctaText, ctaPath, ctaChainProductId,
                    ctaCategoryId, mask, null)
        }
    }

    /**
     * Writes the nine keys in options order, so the output parses back through fromJson into the
     * same properties.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoImage")
        this.promoImageAdapter.toJson(writer, value_.promoImage)
        writer.name("theme")
        this.wallpaperImgAdapter.toJson(writer, value_.wallpaperImg)
        writer.name("topMessage")
        this.stringAdapter.toJson(writer, value_.topMessage)
        writer.name("headline1Top")
        this.stringAdapter.toJson(writer, value_.headline1Top)
        writer.name("headline2Bottom")
        this.stringAdapter.toJson(writer, value_.headline2Bottom)
        writer.name("ctaText")
        this.stringAdapter.toJson(writer, value_.ctaText)
        writer.name("ctaPath")
        this.stringAdapter.toJson(writer, value_.ctaPath)
        writer.name("ctaChainProductId")
        this.stringAdapter.toJson(writer, value_.ctaChainProductId)
        writer.name("ctaCategoryId")
        this.stringAdapter.toJson(writer, value_.ctaCategoryId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DashboardConfig)"
    }
}
