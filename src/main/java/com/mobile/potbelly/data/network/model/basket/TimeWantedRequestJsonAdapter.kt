/*
 * Converts TimeWantedRequest to and from JSON with keys year, month, day, hour, minute and
 * ismanualfire. fromJson reads each known key into a nullable local, skips the others, and
 * afterwards requires all five integers. ismanualfire is the only parameter with a default, and a
 * bit mask noting whether it appeared chooses between the plain constructor and a reflective
 * default-filling one cached in constructorRef. toJson writes every field in a fixed order,
 * writing ismanualfire even when null.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeWantedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TimeWantedRequest>() {

  /**
   * Branch numbers in fromJson are indexes into this list, so reordering the names breaks the
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("year", "month", "day", "hour",
      "minute", "ismanualfire")

  /**
   * One Int adapter serves all five integer fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "year")

  /**
   * Uses the boxed Boolean type so a JSON null can be read and written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ismanualfire")

  @Volatile
  private var constructorRef: Constructor<TimeWantedRequest>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TimeWantedRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TimeWantedRequest {
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    var hour: Int? = null
    var minute: Int? = null
    var isManualFire: Boolean? = null
    // All bits set means every defaulted parameter still uses its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any integer throws at once; missing keys throw only when the
          // constructor arguments are evaluated.
          val yearValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
              reader)
          year = yearValue
        }
        1 -> {
          val monthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
              reader)
          month = monthValue
        }
        2 -> {
          val dayValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
              reader)
          day = dayValue
        }
        3 -> {
          val hourValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour",
              reader)
          hour = hourValue
        }
        4 -> {
          val minuteValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute",
              "minute", reader)
          minute = minuteValue
        }
        5 -> {
          val isManualFireValue = nullableBooleanAdapter.fromJson(reader)
          isManualFire = isManualFireValue
          // 4294967263 is 2^32 - 33, so toInt gives -33: every bit except bit 5, the position of
          // ismanualfire, stays set. This marks ismanualfire as supplied even if its value is
          // null.
          mask = mask and (4294967263L).toInt()
        }
      }
    }
    reader.endObject()
    // Equals -33 only if ismanualfire was present; in that case no default is needed.
    if (mask == (4294967263L).toInt()) {
      // All parameters with defaults are provided, so the primary constructor can be called
      // directly
      return TimeWantedRequest(
          year = year ?: throw Util.missingProperty("year", "year", reader),
          month = month ?: throw Util.missingProperty("month", "month", reader),
          day = day ?: throw Util.missingProperty("day", "day", reader),
          hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
          minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
          ismanualfire = isManualFire
      )
    } else {
      // The parameter list is the five Ints, the Boolean, then the mask Int and marker that
      // Kotlin's default-argument constructor takes; a set mask bit makes it use the default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TimeWantedRequest> = this.constructorRef ?:
          TimeWantedRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // With ismanualfire absent, the mask is -1 and the class default applies.
      return localConstructor.newInstance(
          year ?: throw Util.missingProperty("year", "year", reader),
          month ?: throw Util.missingProperty("month", "month", reader),
          day ?: throw Util.missingProperty("day", "day", reader),
          hour ?: throw Util.missingProperty("hour", "hour", reader),
          minute ?: throw Util.missingProperty("minute", "minute", reader),
          isManualFire,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeWantedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("hour")
    intAdapter.toJson(writer, value_.hour)
    writer.name("minute")
    intAdapter.toJson(writer, value_.minute)
    writer.name("ismanualfire")
    nullableBooleanAdapter.toJson(writer, value_.ismanualfire)
    writer.endObject()
  }
}
