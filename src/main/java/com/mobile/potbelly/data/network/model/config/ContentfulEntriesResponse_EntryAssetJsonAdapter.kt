/*
 * Reads and writes ContentfulEntriesResponse.EntryAsset from an object whose "Entry" and "Asset"
 * keys both hold lists of ConfigItem, parsed by one shared list adapter. The key "Entry" fills the
 * items property and "Asset" fills entries. fromJson tracks which keys appeared in a bit mask. It
 * calls the plain constructor when both appeared, or otherwise a cached reflective constructor
 * that applies Kotlin defaults for the absent ones.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.ConfigItem
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.EntryAsset
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentfulEntriesResponse_EntryAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryAsset>() {
  /**
   * selectName returns 0 for "Entry" and 1 for "Asset", matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Entry", "Asset")

  private val configItemsAdapter: JsonAdapter<List<ConfigItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConfigItem::class.java), emptySet(),
      "Entry")

  /**
   * This constructor is looked up lazily and then reused; two threads racing here only repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EntryAsset>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntriesResponse.EntryAsset)"

  override fun fromJson(reader: JsonReader): EntryAsset {
    var items: List<ConfigItem>? = null
    var entries: List<ConfigItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = configItemsAdapter.fromJson(reader)
          // Clears bit 0 (value 1) for "Entry", and the branch below clears bit 1 (value 2) for
          // "Asset". A present key with a null value still clears its bit, so the null overrides
          // the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entries = configItemsAdapter.fromJson(reader)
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
    // Example: with both keys, -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc, so the plain
    // constructor runs. With only "Entry" the mask is 0xfffffffe, and the reflective path gives
    // entries its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      EntryAsset(
          items = items,
          entries = entries
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: EntryAsset::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Neither field is required, so an empty object is accepted and both properties come from
      // their defaults.
      localConstructor.newInstance(
          items,
          entries,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EntryAsset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Entry")
    // This uses the same key mapping as fromJson, so a round trip keeps items under "Entry" and
    // entries under "Asset".
    configItemsAdapter.toJson(writer, value.items)
    writer.name("Asset")
    configItemsAdapter.toJson(writer, value.entries)
    writer.endObject()
  }
}
