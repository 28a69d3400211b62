/*
 * Converts between JSON objects and HowPerksWorkHeaderConfig.CardId values, each wrapping one
 * required "sys" object that is read and written through Moshi's SysItem adapter. fromJson ignores
 * every other key and throws if "sys" is null or absent. toJson writes only the "sys" key.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.SysItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HowPerksWorkHeaderConfig_CardIdJsonAdapter(moshi: Moshi) :
        JsonAdapter<HowPerksWorkHeaderConfig.CardId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sys")

    private val sysItemAdapter: JsonAdapter<SysItem?> = moshi.adapter<SysItem?>(SysItem::class.java, emptySet(),
            "sys")

    override fun fromJson(reader: JsonReader): HowPerksWorkHeaderConfig.CardId? {
        var sys: SysItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null "sys" fails at once, and a repeated "sys" key keeps its last value.
                0 -> sys = this.sysItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sys", "sys", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been consumed, including any skipped
        // unknown keys.
        return HowPerksWorkHeaderConfig.CardId(sys ?: throw Util.missingProperty("sys", "sys",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: HowPerksWorkHeaderConfig.CardId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sys")
        this.sysItemAdapter.toJson(writer, value_.sys)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the result (21 for "GeneratedJsonAdapter(", 31 for the type
        // name and 1 for the closing parenthesis), so the builder never has to grow.
        val sb = StringBuilder(53)
                .append("GeneratedJsonAdapter(")
                .append("HowPerksWorkHeaderConfig.CardId")
                .append(')')
        return sb.toString()
    }
}
