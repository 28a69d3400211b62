/*
 * Turns JSON objects into Calendar and back. It sends each key to its own delegate adapter and
 * tracks which of the three properties were present in a bit mask. When every property was read,
 * it calls the primary constructor directly. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached, so missing keys take their declared defaults.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calendar>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson; the mask
     * bits follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "type",
        "ranges")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val typeAdapter: JsonAdapter<CalendarType?> =
        moshi.adapter(CalendarType::class.java, emptySet(), "type")

    private val rangesAdapter: JsonAdapter<List<CalendarRange>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CalendarRange::class.java),
            emptySet(), "ranges")

    @Volatile
    private var constructorRef: Constructor<Calendar>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Calendar").append(')') }

    override fun fromJson(reader: JsonReader): Calendar {
        var label: String? = null
        var type: CalendarType? = null
        var ranges: List<CalendarRange>? = null
        // All bits start set; each property that is read clears its own bit. With label and type
        // read but no ranges key, the mask is -1 with bits 0 and 1 cleared, which is -4, so bit 2
        // tells the defaults constructor to use emptyList() for ranges.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys other than the three known ones are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // An explicit JSON null for ranges is rejected, while a missing ranges key
                    // falls through to the default empty list.
                    ranges = this.rangesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ranges", "ranges", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // All three properties were read: use the primary constructor, else the defaults constructor
        return if (mask0 == -8) {
            Calendar(label, type, ranges as List<CalendarRange>)
        } else {
            // The signature is the three properties plus an int mask and Moshi's marker type,
            // which is how Kotlin compiles a constructor that has default arguments.
            val localConstructor = this.constructorRef
                ?: Calendar::class.java.getDeclaredConstructor(
                    String::class.java,
                    CalendarType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter; the mask decides which of the passed
            // values are ignored in favour of defaults.
            localConstructor.newInstance(label, type, ranges, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Calendar?) {
        if (value == null) {
            // A null Calendar cannot be written directly; callers must use the nullSafe() wrapper.
            // All three keys are always written, including null label and type.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("ranges")
        this.rangesAdapter.toJson(writer, value.ranges)
        writer.endObject()
    }
}
