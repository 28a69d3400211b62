/*
 * Reads and writes ContentfulEntriesResponse.SysItem. Its required "id" string goes through
 * Moshi's String adapter, and its optional "contentType" is handed to the ContentType adapter.
 * ContentType in turn holds an optional SysItem, so nested JSON alternates between these two types
 * at each level.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.ContentType
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.SysItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulEntriesResponse_SysItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SysItem>() {
  /**
   * Index 0 is "id" and 1 is "contentType", which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "contentType")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val contentTypeAdapter: JsonAdapter<ContentType> =
      moshi.adapter(ContentType::class.java, emptySet(), "contentType")

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntriesResponse.SysItem)"

  override fun fromJson(reader: JsonReader): SysItem {
    var id: String? = null
    var contentType: ContentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id throws here; an absent id throws later, after endObject.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // contentType is optional: whatever its adapter returns is stored with no check, and it
        // stays null if the key is absent.
        1 -> contentType = contentTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // contentType is passed explicitly, so an absent key gives null rather than any constructor
    // default.
    return SysItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        contentType = contentType
    )
  }

  /**
   * A null SysItem is rejected here; nullable values have to go through a nullSafe() wrapper
   * around this adapter.
   */
  override fun toJson(writer: JsonWriter, value: SysItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }
}
