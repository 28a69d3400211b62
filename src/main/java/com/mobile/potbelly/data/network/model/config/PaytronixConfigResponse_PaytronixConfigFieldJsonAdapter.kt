/*
 * Converts one PaytronixConfigField to and from a JSON object with the keys "field" and "pattern".
 * "field" is mandatory: fromJson throws when its value is null or absent. "pattern" may be missing
 * or null, and then it stays null. Unknown keys are skipped, and toJson writes field before
 * pattern.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "UNCHECKED_CAST", "DEPRECATION",
  "RedundantVisibilityModifier", "unused", "DEPRECATION_ERROR", "UNUSED_EXPRESSION"
)
class PaytronixConfigResponse_PaytronixConfigFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaytronixConfigResponse.PaytronixConfigField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field", "pattern")

  /**
   * Two adapters are kept for the same String type so that field is typed non-null and pattern is
   * typed nullable, matching the two properties.
   */
  private val fieldAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "field")

  private val patternAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pattern")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PaytronixConfigResponse.PaytronixConfigField" + ")"

  override fun fromJson(reader: JsonReader): PaytronixConfigResponse.PaytronixConfigField {
    reader.beginObject()
    var field: String? = null
    var pattern: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For {"field": null} this throws unexpectedNull. For {"pattern": "x"} on its own, the
        // loop ends with field still null, and the check at construction throws missingProperty
        // instead.
        0 -> field = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
        1 -> pattern = patternAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PaytronixConfigResponse.PaytronixConfigField(
        field ?: throw Util.missingProperty("field_", "field", reader),
        pattern
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaytronixConfigResponse.PaytronixConfigField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    fieldAdapter.toJson(writer, value_.field)
    writer.name("pattern")
    patternAdapter.toJson(writer, value_.pattern)
    writer.endObject()
  }
}
