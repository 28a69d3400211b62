/*
 * Converts AppConfig.InnerSys to and from a JSON object holding a single id string. fromJson
 * ignores other keys. It fails on a null id as soon as it is read, and on a missing id after the
 * object closes. toJson throws for a null value and otherwise writes only the id key.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for {@link com.mobile.potbelly.data.network.model.config.AppConfig.InnerSys} to customize Moshi serialization/deserialization.
 */
class AppConfig_InnerSysJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.InnerSys>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AppConfig.InnerSys").append(')')
        }

    override fun fromJson(reader: JsonReader): AppConfig.InnerSys {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                        reader.skipValue()
                }
                0 -> {
                    // id
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
            }
        }
        reader.endObject()
        // If id appears more than once, the last value read is kept.
        return AppConfig.InnerSys(
          id = id ?: throw Util.missingProperty("id", "id", reader)
        )
        }

    override fun toJson(writer: JsonWriter, value: AppConfig.InnerSys?): Unit = writer.run {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this@AppConfig_InnerSysJsonAdapter.stringAdapter.toJson(writer, value.id)
        endObject()
        }
    }
