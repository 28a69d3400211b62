/*
 * Reads and writes CheckDeliveryCoverageResponse as a JSON object with the keys candeliver and
 * message. fromJson requires candeliver and uses a bitmask to record whether message appeared.
 * When message appeared, the constructor is called directly; otherwise the cached reflective
 * defaults constructor supplies message's default. toJson writes both keys unconditionally.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeliveryCoverageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckDeliveryCoverageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("candeliver", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "candeliver")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var cachedConstructor: Constructor<CheckDeliveryCoverageResponse>? = null

  override fun fromJson(reader: JsonReader): CheckDeliveryCoverageResponse {
    var canDeliver: Boolean? = null
    var message: String? = null
    // Only bit 1 (message, the parameter at index 1) is ever cleared, and a set bit means use the
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The boxed Boolean stays null when the key is missing, and that is reported after the
        // loop. An explicit JSON null throws here instead.
        0 -> canDeliver = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("candeliver",
            "candeliver", reader)
        1 -> {
          message = messageAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning message was present, even if as null. When
    // message is absent, the mask stays -1 and the reflective branch runs.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckDeliveryCoverageResponse(
          canDeliver = canDeliver ?: throw Util.missingProperty("candeliver", "candeliver", reader),
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckDeliveryCoverageResponse> =
          this.cachedConstructor ?: CheckDeliveryCoverageResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Because the signature uses the primitive boolean, reflection unboxes canDeliver. The mask
      // and a null marker follow the two fields.
      return localConstructor.newInstance(
          canDeliver ?: throw Util.missingProperty("candeliver", "candeliver", reader),
          message,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckDeliveryCoverageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("candeliver")
    booleanAdapter.toJson(writer, value.canDeliver)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CheckDeliveryCoverageResponse").append(')') }
}
