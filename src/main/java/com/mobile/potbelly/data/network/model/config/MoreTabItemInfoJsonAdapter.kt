/*
 * Reads and writes MoreTabItemInfo with Moshi, mapping the JSON keys "displayName" and
 * "externalUrl" to the label and destination properties. Both properties are nullable, so fromJson
 * never rejects a missing or null value, and it builds the object only after the whole JSON object
 * has been read.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "UNCHECKED_CAST", "DEPRECATION",
  "RedundantVisibilityModifier", "unused", "DEPRECATION_ERROR", "UNUSED_EXPRESSION"
)
class MoreTabItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MoreTabItemInfo>() {
  /**
   * The index of each name here is the value selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "externalUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MoreTabItemInfo" + ")"

  override fun fromJson(reader: JsonReader): MoreTabItemInfo {
    reader.beginObject()
    var label: String? = null
    var destination: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped along with its whole value, so extra fields from the server
          // don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = stringAdapter.fromJson(reader)
        1 -> destination = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MoreTabItemInfo(
        label,
        destination
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoreTabItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.label)
    writer.name("externalUrl")
    stringAdapter.toJson(writer, value_.destination)
    writer.endObject()
  }
}
