/*
 * Reads and writes CalendarRange.CalendarRangeJson, the nested form that keeps start, end and
 * weekday as raw strings with no date parsing. A single String adapter serves all three keys.
 * Unknown keys are skipped, and every field is mandatory: an explicit null fails while the value
 * is read, and an absent key fails after the object ends. Writing emits the same three keys in the
 * same order.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.mobile.potbelly.data.network.model.ordersetup.CalendarRange.CalendarRangeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CalendarRange_CalendarRangeJsonJsonAdapter(
        moshi: Moshi
): JsonAdapter<CalendarRangeJson>() {
    val options = JsonReader.Options.of("start", "end", "weekday")
    /**
     * The "start" passed here only labels the adapter lookup; the same instance also reads and
     * writes end and weekday.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, setOf<Annotation>(), "start")


    override fun fromJson(reader: JsonReader): CalendarRangeJson {
        var start: String? = null
        var end: String? = null
        var weekday: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The error raised here names the offending property and the reader's path, which
                // marks where a null appeared in the input.
                0 -> start = stringAdapter.fromJson(reader) ?: throw unexpectedNull("start",
                        "start", reader)
                1 -> end = stringAdapter.fromJson(reader) ?: throw unexpectedNull("end",
                        "end", reader)
                2 -> weekday = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weekday",
                        "weekday", reader)
            }
        }
        reader.endObject()

        // The object has already been closed at this point, so a missing-property error is
        // reported after all of its other keys have been read.
        return CalendarRangeJson(
                start ?: throw missingProperty("start", "start", reader),
                end ?: throw missingProperty("end", "end", reader),
                weekday ?: throw missingProperty("weekday", "weekday", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: CalendarRangeJson?) {
        if (value == null) {
            // Writing null directly is refused; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("weekday")
        stringAdapter.toJson(writer, value.weekday)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CalendarRange.CalendarRangeJson").append(')')
    }
}
