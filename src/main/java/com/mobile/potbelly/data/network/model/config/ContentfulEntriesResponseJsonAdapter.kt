/*
 * Converts the top-level JSON of an entries response into ContentfulEntriesResponse and back. It
 * reads "items" through a list adapter and "includes" through the EntryAsset adapter that Moshi
 * supplies. fromJson walks the object once, keeps the last value of each known key and skips
 * unknown keys. It then builds the result either directly or through a cached reflective
 * constructor, depending on whether "includes" appeared. toJson always writes both keys in the
 * same order.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentfulEntriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentfulEntriesResponse>() {
  /**
   * The order matters: selectName returns 0 for "items" and 1 for "includes", and the when
   * branches in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "includes")

  private val itemsAdapter: JsonAdapter<List<ContentfulEntriesResponse.ConfigItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentfulEntriesResponse.ConfigItem::class.java), emptySet(), "items")

  private val includesAdapter: JsonAdapter<ContentfulEntriesResponse.EntryAsset> =
        moshi.adapter(ContentfulEntriesResponse.EntryAsset::class.java, emptySet(), "includes")

  /**
   * Holds the constructor that takes both fields plus a bit mask and a marker. It is looked up the
   * first time it is needed and then reused; two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentfulEntriesResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntriesResponse)"

  override fun fromJson(reader: JsonReader): ContentfulEntriesResponse {
    var items: List<ContentfulEntriesResponse.ConfigItem>? = null
    var includes: ContentfulEntriesResponse.EntryAsset? = null
    // Each set bit marks a constructor parameter left to its Kotlin default; starting at -1 sets
    // all bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        1 -> {
          includes = includesAdapter.fromJson(reader)
          // Clears bit 1 (value 2) to record that "includes" was present. This happens even when
          // its value was null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "includes" in the JSON, -1 and 0xfffffffd gives 0xfffffffd, so the plain
    // constructor is called. Without it the mask stays -1 and the branch below runs.
    return if (mask0 == 0xfffffffd.toInt()) {
      ContentfulEntriesResponse(
          items = items ?: throw Util.missingProperty("items", "items", reader),
          includes = includes
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          ContentfulEntriesResponse::class.java.getDeclaredConstructor(List::class.java,
          ContentfulEntriesResponse.EntryAsset::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask still has bit 1 set, so the constructor applies the declared default for
      // includes; items stays required and throws if the key never appeared.
      localConstructor.newInstance(
          items ?: throw Util.missingProperty("items", "items", reader),
          includes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentfulEntriesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("includes")
    includesAdapter.toJson(writer, value.includes)
    writer.endObject()
  }
}
