/*
 * Converts MenuInlinePromo to and from JSON objects with Moshi, skipping unknown keys. fromJson
 * fills nullable locals and clears a bit in mask0 for each defaulted parameter it reads. When all
 * four defaulted keys appear, it calls the constructor directly. Otherwise it calls the Kotlin
 * defaults constructor by reflection and keeps that lookup in constructorCache. toJson writes all
 * seven keys in the order the constructor takes them.
 */
package com.mobile.potbelly.data.network.model.menu

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuInlinePromoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuInlinePromo>() {
  /**
   * selectName returns indexes into this list, and the when branches in fromJson are numbered to
   * match, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline",
      "menuCategoryId", "image", "bodyCopy", "legalText", "legalUrl", "listPosition")

  private val headlineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val menuCategoryIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "menuCategoryId")

  private val imageAdapter: JsonAdapter<ContentfulImage?> =
      moshi.adapter(ContentfulImage::class.java, emptySet(), "image")

  /**
   * Also used for legalText and legalUrl, which are nullable strings like bodyCopy.
   */
  private val bodyCopyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bodyCopy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "listPosition")

  @Volatile
  private var constructorCache: Constructor<MenuInlinePromo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MenuInlinePromo").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuInlinePromo {
    // A set bit tells the defaults constructor to use that parameter's default. image is parameter
    // 2, so 0xfffffffb clears bit 2, and bodyCopy, legalText and legalUrl clear bits 3, 4 and 5.
    var mask0 = -1
    reader.beginObject()
    var headline: String? = null
    var image: ContentfulImage? = null
    var bodyCopy: String? = null
    var legalText: String? = null
    var legalUrl: String? = null
    var menuCategoryId: Long? = null
    var listPosition: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its value, however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // headline, menuCategoryId and listPosition have no defaults, so they clear no bit, and
          // an explicit JSON null for any of them throws unexpectedNull at once.
          headline = headlineAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("headline", "headline", reader)
        }
        1 -> {
          menuCategoryId = menuCategoryIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("menuCategoryId", "menuCategoryId", reader)
        }
        2 -> {
          // An explicit null still clears the bit, so the object gets null instead of the default.
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bodyCopy = bodyCopyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          legalText = bodyCopyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          legalUrl = bodyCopyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          listPosition = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("listPosition", "listPosition", reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is -1 with bits 2 through 5 cleared. Example: a body with headline,
    // menuCategoryId, listPosition and image only gives mask0 = 0xfffffffb, so the else branch
    // runs and bodyCopy, legalText and legalUrl take their defaults.
    if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonnullHeadline = headline ?:
          throw Util.missingProperty("headline", "headline", reader)
      val nonnullMenuCategoryId = menuCategoryId ?:
          throw Util.missingProperty("menuCategoryId", "menuCategoryId", reader)
      val nonnullListPosition = listPosition ?:
          throw Util.missingProperty("listPosition", "listPosition", reader)
      return MenuInlinePromo(
          nonnullHeadline,
          nonnullMenuCategoryId,
          image,
          bodyCopy,
          legalText,
          legalUrl,
          nonnullListPosition)
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor marker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MenuInlinePromo> = this.constructorCache ?:
          MenuInlinePromo::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaPrimitiveType, ContentfulImage::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so getDeclaredConstructor runs once; the signature is the seven parameter
            // types, then the Int mask, then the marker type.
            this.constructorCache = it
          }
      // A missing required key throws missingProperty on this path too; mask0 fills the mask slot
      // and null fills the marker slot.
      return localConstructor.newInstance(
          headline ?: throw Util.missingProperty("headline", "headline", reader),
          menuCategoryId ?: throw Util.missingProperty("menuCategoryId", "menuCategoryId", reader),
          image,
          bodyCopy,
          legalText,
          legalUrl,
          listPosition ?: throw Util.missingProperty("listPosition", "listPosition", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuInlinePromo?) {
    // Null values need this adapter wrapped with nullSafe() rather than being written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    headlineAdapter.toJson(writer, value_.headline)
    writer.name("menuCategoryId")
    menuCategoryIdAdapter.toJson(writer, value_.menuCategoryId)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("bodyCopy")
    bodyCopyAdapter.toJson(writer, value_.bodyCopy)
    writer.name("legalText")
    bodyCopyAdapter.toJson(writer, value_.legalText)
    writer.name("legalUrl")
    bodyCopyAdapter.toJson(writer, value_.legalUrl)
    writer.name("listPosition")
    intAdapter.toJson(writer, value_.listPosition)
    writer.endObject()
  }
}
