package com.mobile.potbelly.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer

class DataStringAdapter {

  // Writes the raw JSON held in the string straight into the output.
  @ToJson fun toJson(writer: JsonWriter, @DataString string: String) {
    writer.value(Buffer().writeUtf8(string))
  }

  /**
   * Any JSON value is accepted (object, array, number), so the field takes any shape.
   */
  @DataString @FromJson fun fromJson(reader:JsonReader, delegate: JsonAdapter<@JvmSuppressWildcards Any?>) : String {
    // Reads the whole value into maps and lists, then serializes it back into JSON text.
    return delegate.toJson(reader.readJsonValue())
  }
}
