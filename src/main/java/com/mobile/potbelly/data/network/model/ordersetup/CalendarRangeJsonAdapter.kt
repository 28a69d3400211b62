/*
 * Reads and writes CalendarRange as a JSON object with start, end and weekday, all required. Start
 * and end are parsed as LocalDateTime through one delegate adapter, and weekday is parsed as a
 * String. Parsing stores each value in a local variable, skips unknown keys, and builds the range
 * only after the whole object has been consumed.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDateTime

class CalendarRangeJsonAdapter(
        moshi: Moshi
): JsonAdapter<CalendarRange>() {
    val options = JsonReader.Options.of("start", "end", "weekday")
    /**
     * This adapter is used for both start and end. The Moshi instance must be able to supply a
     * LocalDateTime adapter when this object is created.
     */
    val startAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, setOf<Annotation>(), "start")
    val weekdayAdapter = moshi.adapter<String>(String::class.java, setOf<Annotation>(), "weekday")


    override fun fromJson(reader: JsonReader): CalendarRange {
        var start: LocalDateTime? = null
        var end: LocalDateTime? = null
        var weekday: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value fails at once with unexpectedNull. A key
                // that is absent is only detected after the object is closed.
                0 -> start = startAdapter.fromJson(reader) ?: throw unexpectedNull("start",
                        "start", reader)
                1 -> end = startAdapter.fromJson(reader) ?: throw unexpectedNull("end",
                        "end", reader)
                2 -> weekday = weekdayAdapter.fromJson(reader) ?: throw unexpectedNull("weekday",
                        "weekday", reader)
            }
        }
        reader.endObject()

        // There are no defaults here, so a missing start, end or weekday throws missingProperty
        // and no partial range is built.
        return CalendarRange(
                start ?: throw missingProperty("start", "start", reader),
                end ?: throw missingProperty("end", "end", reader),
                weekday ?: throw missingProperty("weekday", "weekday", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: CalendarRange?) {
        if (value == null) {
            // Nulls need the nullSafe() wrapper; all three fields are written in the same order
            // that fromJson accepts them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.name("end")
        startAdapter.toJson(writer, value.end)
        writer.name("weekday")
        weekdayAdapter.toJson(writer, value.weekday)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CalendarRange").append(')')
    }
}
