/*
 * Converts HandOffModeRequest to and from a JSON object with one required string field,
 * deliverymode. fromJson skips unknown keys and throws if deliverymode is null or absent; toJson
 * writes just that field.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandOffModeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HandOffModeRequest>() {
  /**
   * Index 0 in this list is the only branch fromJson handles, besides -1 for unmatched names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliverymode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliverymode")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HandOffModeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): HandOffModeRequest {
    // Stays null until the key is read, so a missing key is detected after the loop.
    var deliveryMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val deliveryModeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliverymode",
              "deliverymode", reader)
          deliveryMode = deliveryModeValue
        }
      }
    }
    reader.endObject()

    // A missing key throws here, after endObject, so any remaining keys are consumed first.
    return HandOffModeRequest(deliveryMode ?: throw Util.missingProperty("deliverymode", "deliverymode", reader))
  }

  override fun toJson(writer: JsonWriter, value_: HandOffModeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliverymode")
    stringAdapter.toJson(writer, value_.deliveryMode)
    writer.endObject()
  }
}
