/*
 * Converts CheckDeliveryCoverageRequest to and from a JSON object with six string keys, using
 * Moshi String adapters for each value. fromJson gathers values into locals and tracks in a
 * bitmask which defaulted fields appeared. It then calls the constructor directly, or the
 * reflective defaults constructor when a defaulted field was absent; that constructor is cached on
 * the adapter.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeliveryCoverageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckDeliveryCoverageRequest>() {
  /**
   * selectName returns an index into this list, so the branch numbers 0 to 5 in fromJson must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "zipcode",
      "timewantedmode", "timewantedutc", "handoffmode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  private val timeWantedUtcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "timewantedutc")

  @Volatile
  private var cachedConstructor: Constructor<CheckDeliveryCoverageRequest>? = null

  override fun fromJson(reader: JsonReader): CheckDeliveryCoverageRequest {
    var street: String? = null
    var city: String? = null
    var zipcode: String? = null
    var timewantedmode: String? = null
    var timewantedutc: String? = null
    var handoffmode: String? = null
    // All bits start set, and a set bit tells the synthetic constructor to use the default for the
    // parameter at that index. Only bit 4 (timewantedutc) and bit 5 (handoffmode) are ever
    // cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
            "zipcode", reader)
        3 -> timewantedmode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timewantedmode",
            "timewantedmode", reader)
        4 -> {
          timewantedutc = timeWantedUtcAdapter.fromJson(reader)
          // Clears bit 4 (0x10) even when the value read is null, so an explicit JSON null
          // replaces the default.
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          handoffmode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handoffmode",
              "handoffmode", reader)
          // Clears bit 5 (0x20) only after a non-null value, which is why the direct path can cast
          // handoffmode.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, so both defaulted fields were present. For
    // example, JSON carrying only timewantedutc leaves 0xffffffef and takes the reflective path.
    if (mask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckDeliveryCoverageRequest(
          street = street ?: throw Util.missingProperty("street", "street", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
          timewantedmode = timewantedmode ?: throw Util.missingProperty("timewantedmode",
              "timewantedmode", reader),
          timewantedutc = timewantedutc,
          handoffmode = handoffmode as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckDeliveryCoverageRequest> =
          this.cachedConstructor ?: CheckDeliveryCoverageRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The arguments follow the looked-up signature: six fields, the mask, then null for the
      // marker. Missing required fields throw before the call.
      return localConstructor.newInstance(
          street ?: throw Util.missingProperty("street", "street", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
          timewantedmode ?: throw Util.missingProperty("timewantedmode", "timewantedmode", reader),
          timewantedutc,
          handoffmode,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws rather than being written as JSON null. Every key is written, each through
   * the adapter used to read it.
   */
  override fun toJson(writer: JsonWriter, value: CheckDeliveryCoverageRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.name("timewantedmode")
    stringAdapter.toJson(writer, value.timewantedmode)
    writer.name("timewantedutc")
    timeWantedUtcAdapter.toJson(writer, value.timewantedutc)
    writer.name("handoffmode")
    stringAdapter.toJson(writer, value.handoffmode)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CheckDeliveryCoverageRequest").append(')') }
}
