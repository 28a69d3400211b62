/*
 * Converts PaytronixConfigResponse to and from a JSON object whose key "fields" holds a list of
 * PaytronixConfigField, handing each element to the list adapter Moshi builds for that type. The
 * list is required: fromJson throws when the key is absent or its value is null, and it ignores
 * every other key.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "UNCHECKED_CAST", "DEPRECATION",
  "RedundantVisibilityModifier", "unused", "DEPRECATION_ERROR", "UNUSED_EXPRESSION"
)
class PaytronixConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaytronixConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  private val fieldsListAdapter: JsonAdapter<List<PaytronixConfigResponse.PaytronixConfigField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaytronixConfigResponse.PaytronixConfigField::class.java), emptySet(), "fields")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PaytronixConfigResponse" + ")"

  override fun fromJson(reader: JsonReader): PaytronixConfigResponse {
    reader.beginObject()
    var fields: List<PaytronixConfigResponse.PaytronixConfigField>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, which is a different error from an
        // absent key; an absent key fails only after the object is closed.
        0 -> fields = fieldsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields", "fields", reader)
      }
    }
    reader.endObject()
    return PaytronixConfigResponse(
        fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  /**
   * This throws on a null value itself, so a caller that needs to write null has to wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PaytronixConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fields")
    fieldsListAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
