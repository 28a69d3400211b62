/*
 * Converts AppConfig.OuterSys, a JSON object whose sys key holds an InnerSys, to and from JSON.
 * The nested value is handed to the InnerSys adapter obtained from Moshi, so the reader descends
 * into the inner object and comes back after it. Unknown keys at this level are skipped. A null or
 * absent sys makes fromJson throw, and toJson rejects a null OuterSys.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for {@link com.mobile.potbelly.data.network.model.config.AppConfig.OuterSys} to customize Moshi serialization/deserialization.
 */
class AppConfig_OuterSysJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.OuterSys>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sys")

    /**
     * Resolved once at construction; the adapter Moshi returns for InnerSys is what enforces a
     * non-null id inside sys.
     */
    private val innerSysAdapter: JsonAdapter<AppConfig.InnerSys> =
            moshi.adapter<AppConfig.InnerSys>(AppConfig.InnerSys::class.java, emptySet(),
        "sys")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AppConfig.OuterSys").append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfig.OuterSys {
        var sys: AppConfig.InnerSys? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                        reader.skipValue()
                }
                0 -> {
                    // sys
                    sys = this.innerSysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys",
                            "sys",
                            reader)
                }
            }
        }
        reader.endObject()
        return AppConfig.OuterSys(
          sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
        )
        }

    override fun toJson(writer: JsonWriter, value: AppConfig.OuterSys?): Unit = writer.run {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sys")
        this@AppConfig_OuterSysJsonAdapter.innerSysAdapter.toJson(writer, value.sys)
        endObject()
        }
    }
