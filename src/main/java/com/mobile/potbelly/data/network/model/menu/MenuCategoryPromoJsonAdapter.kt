/*
 * Converts MenuCategoryPromo to and from JSON with Moshi. fromJson reads each known key into a
 * local, skips unknown keys, and records in a bit mask which optional keys appeared. It builds the
 * object through the plain constructor when all six optional keys appeared. Otherwise it uses
 * Kotlin's defaults constructor, which is looked up by reflection once and cached. image is
 * required on both paths, and toJson writes all seven keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class MenuCategoryPromoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuCategoryPromo>() {
  /**
   * Key order fixes the indexes selectName returns, and the when branches in fromJson rely on
   * those indexes, so reordering one without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "headline",
      "subBodyCopy", "buttonText", "buttonProductId", "buttonCategoryId", "buttonUrl")

  private val imageAdapter: JsonAdapter<ContentfulImage> = moshi.adapter(ContentfulImage::class.java,
      emptySet(), "image")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  @Volatile
  private var constructorRef: Constructor<MenuCategoryPromo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MenuCategoryPromo)"

  override fun fromJson(reader: JsonReader): MenuCategoryPromo {
    var image: ContentfulImage? = null
    var headline: String? = null
    var subBodyCopy: String? = null
    var buttonText: String? = null
    var buttonProductId: String? = null
    var buttonCategoryId: String? = null
    var buttonUrl: String? = null
    // All bits start set, and each optional key found clears its own bit, from headline on bit 1
    // up to buttonUrl on bit 6. A key present with a JSON null still clears its bit, so that value
    // stays null rather than taking its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for image fails here, while an absent image fails only at construction
        // below.
        0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        1 -> {
          headline = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111101.toInt()
        }
        2 -> {
          subBodyCopy = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111011.toInt()
        }
        3 -> {
          buttonText = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111110111.toInt()
        }
        4 -> {
          buttonProductId = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111101111.toInt()
        }
        5 -> {
          buttonCategoryId = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111011111.toInt()
        }
        6 -> {
          buttonUrl = stringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111110111111.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 1 to 6 are all clear, meaning every optional key appeared and no
    // default is needed.
    if (mask == 0b11111111111111111111111110000001.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MenuCategoryPromo(image ?: throw
          Util.missingProperty("image", "image", reader), headline, subBodyCopy, buttonText,
          buttonProductId, buttonCategoryId, buttonUrl)
    } else {
      // A set mask bit makes the defaults constructor use that parameter's declared default. For
      // example, with only image and headline present, bits 2 to 6 stay set, so the other five
      // text fields take their null defaults.
      @Suppress("DEPRECATION")
      val constructor = this.constructorRef ?: MenuCategoryPromo::class.java.getDeclaredConstructor(
          ContentfulImage::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@MenuCategoryPromoJsonAdapter.constructorRef = this
      }
      return constructor.newInstance(image ?: throw Util.missingProperty("image", "image", reader),
          headline, subBodyCopy, buttonText, buttonProductId, buttonCategoryId, buttonUrl, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuCategoryPromo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("subBodyCopy")
    stringAdapter.toJson(writer, value_.subBodyCopy)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonProductId")
    // Writes the raw ID strings under the same keys fromJson reads; the derived Long is not
    // written.
    stringAdapter.toJson(writer, value_._buttonProductId)
    writer.name("buttonCategoryId")
    stringAdapter.toJson(writer, value_._buttonCategoryId)
    writer.name("buttonUrl")
    stringAdapter.toJson(writer, value_.buttonUrl)
    writer.endObject()
  }
}
