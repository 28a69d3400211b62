/*
 * Converts MenuFeaturedPromo to and from JSON objects with Moshi, reading each known key through a
 * per-type delegate adapter and skipping unknown keys. fromJson gathers values into nullable
 * locals and tracks in the bit mask mask0 which defaulted constructor parameters were present.
 * When all of them were present, it calls the constructor directly. Otherwise it calls the Kotlin
 * defaults constructor by reflection and caches that lookup in constructorCache. toJson writes all
 * eleven keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuFeaturedPromoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuFeaturedPromo>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on that index, so reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonProductId",
      "buttonCategoryId", "memberOnlyPromo", "image", "headline", "bodyCopy", "legalText",
      "legalUrl", "buttonText", "buttonUrl", "listPosition")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "buttonProductId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "memberOnlyPromo")

  private val imageAdapter: JsonAdapter<ContentfulImage?> =
      moshi.adapter(ContentfulImage::class.java, emptySet(), "image")

  /**
   * One String adapter serves headline, bodyCopy, legalText, legalUrl, buttonText and buttonUrl,
   * and each of those fields accepts a JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "listPosition")

  @Volatile
  private var constructorCache: Constructor<MenuFeaturedPromo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MenuFeaturedPromo").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuFeaturedPromo {
    // Each bit stands for the constructor parameter at the same position, and a set bit makes the
    // defaults constructor use that parameter's default; starting at -1 means every default
    // applies until its key is read.
    var mask0 = -1
    reader.beginObject()
    var buttonProductId: Long? = null
    var buttonCategoryId: Long? = null
    // If the key is absent, bit 2 stays set, so the defaults constructor ignores this false and
    // uses the class's own default.
    var memberOnlyPromo: Boolean? = false
    var image: ContentfulImage? = null
    var headline: String? = null
    var bodyCopy: String? = null
    var legalText: String? = null
    var legalUrl: String? = null
    var buttonText: String? = null
    var buttonUrl: String? = null
    var listPosition: Int? = null
    // A repeated key overwrites the earlier value, and a bit once cleared stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their whole value, so extra fields never
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The three required fields reject an explicit JSON null here; an absent key is caught
          // after endObject by missingProperty. Their branches clear no mask bit because these
          // parameters have no default.
          buttonProductId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("buttonProductId", "buttonProductId", reader)
        }
        1 -> {
          buttonCategoryId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("buttonCategoryId", "buttonCategoryId", reader)
        }
        2 -> {
          memberOnlyPromo = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("memberOnlyPromo", "memberOnlyPromo", reader)
          // 0xfffffffb clears bit 2, memberOnlyPromo's parameter position; each later branch
          // clears the next bit, up to bit 9 for buttonUrl.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null is accepted and still clears the bit, so the constructor receives
          // null rather than the field's default.
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          headline = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bodyCopy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          legalText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          legalUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          buttonText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          buttonUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          listPosition = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("listPosition", "listPosition", reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffc03 has exactly bits 2 through 9 cleared, which happens only when all eight defaulted
    // keys appeared. Example: a body with just the two ids, listPosition and headline leaves mask0
    // = 0xffffffef, so the reflective branch runs.
    if (mask0 == 0xfffffc03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonnullButtonProductId = buttonProductId ?:
          throw Util.missingProperty("buttonProductId", "buttonProductId", reader)
      val nonnullButtonCategoryId = buttonCategoryId ?:
          throw Util.missingProperty("buttonCategoryId", "buttonCategoryId", reader)
      val nonnullListPosition = listPosition ?:
          throw Util.missingProperty("listPosition", "listPosition", reader)
      return MenuFeaturedPromo(
          nonnullButtonProductId,
          nonnullButtonCategoryId,
          memberOnlyPromo as Boolean,
          image,
          headline,
          bodyCopy,
          legalText,
          legalUrl,
          buttonText,
          buttonUrl,
          nonnullListPosition)
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor marker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MenuFeaturedPromo> = this.constructorCache ?:
          MenuFeaturedPromo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, ContentfulImage::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored so later calls skip getDeclaredConstructor; the looked-up signature is the
            // eleven parameter types followed by the Int mask and the marker type.
            this.constructorCache = it
          }
      // mask0 fills the Int mask slot and null fills the marker slot; required values are still
      // checked for absence here, exactly as in the direct branch.
      return localConstructor.newInstance(
          buttonProductId ?: throw Util.missingProperty("buttonProductId", "buttonProductId", reader),
          buttonCategoryId ?: throw Util.missingProperty("buttonCategoryId", "buttonCategoryId", reader),
          memberOnlyPromo,
          image,
          headline,
          bodyCopy,
          legalText,
          legalUrl,
          buttonText,
          buttonUrl,
          listPosition ?: throw Util.missingProperty("listPosition", "listPosition", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so writing nullable values needs this
   * adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MenuFeaturedPromo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonProductId")
    longAdapter.toJson(writer, value_.buttonProductId)
    writer.name("buttonCategoryId")
    longAdapter.toJson(writer, value_.buttonCategoryId)
    writer.name("memberOnlyPromo")
    booleanAdapter.toJson(writer, value_.memberOnlyPromo)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("bodyCopy")
    stringAdapter.toJson(writer, value_.bodyCopy)
    writer.name("legalText")
    stringAdapter.toJson(writer, value_.legalText)
    writer.name("legalUrl")
    stringAdapter.toJson(writer, value_.legalUrl)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonUrl")
    stringAdapter.toJson(writer, value_.buttonUrl)
    writer.name("listPosition")
    intAdapter.toJson(writer, value_.listPosition)
    writer.endObject()
  }
}
