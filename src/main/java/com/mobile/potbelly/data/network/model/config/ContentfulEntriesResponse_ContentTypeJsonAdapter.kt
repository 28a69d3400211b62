/*
 * Reads and writes ContentfulEntriesResponse.ContentType, an object holding only an optional "sys"
 * entry handled by the SysItem adapter. Unknown keys are skipped. A missing "sys" gives a
 * ContentType with sys null rather than an error.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.ContentType
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.SysItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentfulEntriesResponse_ContentTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sys")

  private val sysAdapter: JsonAdapter<SysItem> = moshi.adapter(SysItem::class.java, emptySet(),
      "sys")

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntriesResponse.ContentType)"

  override fun fromJson(reader: JsonReader): ContentType {
    var sys: SysItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is kept exactly as the nested adapter returns it, with no null check, unlike
        // the required fields in the other adapters.
        0 -> sys = sysAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // sys is always passed explicitly, so when the key is absent it is null and no constructor
    // default is used.
    return ContentType(
        sys = sys
    )
  }

  /**
   * "sys" is written every time, even when the property is null.
   */
  override fun toJson(writer: JsonWriter, value: ContentType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.endObject()
  }
}
