/*
 * Converts MenuItemLabel to and from JSON with Moshi, using a String adapter for code and a
 * List<OloImage> adapter for images. Both fields are required and have no defaults, so fromJson
 * builds the object with a direct constructor call and keeps no mask or constructor cache.
 */
package com.mobile.potbelly.data.network.model.menu

import com.mobile.potbelly.data.network.model.OloImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuItemLabelJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemLabel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "images")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val imagesAdapter: JsonAdapter<List<OloImage>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, OloImage::class.java), emptySet(), "images")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuItemLabel").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemLabel {
    reader.beginObject()
    var code: String? = null
    var images: List<OloImage>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for either key throws unexpectedNull right away, while an absent
          // key throws missingProperty once the object ends; an empty images array passes as an
          // empty list.
          code = codeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          images = imagesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("images", "images", reader)
        }
      }
    }
    reader.endObject()
    return MenuItemLabel(
        code ?: throw Util.missingProperty("code", "code", reader),
        images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemLabel?) {
    // Throws on a null value; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
