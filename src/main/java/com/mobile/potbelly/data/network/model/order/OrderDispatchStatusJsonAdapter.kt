package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` generado por la librería Moshi que traduce el formato JSON que contiene información de
 * una orden a la clase de datos [OrderDispatchStatus].
 * @constructor Instancia el objeto y define el tipo de las propiedades de la clase [OrderDispatchStatus],
 * es necesario para utilizar el `JsonAdapter`.
 */
class OrderDispatchStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDispatchStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * "_status" is the constructor parameter name, while the JSON key is "status". Error messages
   * report both.
   */
  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_status")

  /**
   * Obtiene los valores de las propiedades contenidas en el JSON y los transforma el objeto de datos
   * respectivo.
   * @param reader objeto [JsonReader] que contiene el JSON asociado al objeto a transformar.
   * @return el objeto [OrderDispatchStatus] transformado.
   */
  override fun fromJson(reader: JsonReader): OrderDispatchStatus {
    // No default exists, so an object without "status" fails with missingProperty after endObject.
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails immediately. For a repeated key, the last value wins.
        0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("_status", "status", reader)
      }
    }
    reader.endObject()
    // The constructor derives state, so parsing never fails on an unknown status string; it
    // becomes RECEIVED.
    return OrderDispatchStatus(
        _status = status ?:
        throw Util.missingProperty("_status", "status", reader)
    )
  }

  /**
   * Obtiene los valores de las propiedades del objeto de datos y los ubica en el [JsonWriter].
   * @param writer objeto [JsonWriter] donde se ubicarán las propiedades del objeto de datos.
   * @param value objeto de datos a transformar en JSON.
   */
  override fun toJson(writer: JsonWriter, value: OrderDispatchStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Writes the raw string rather than state, so unrecognised statuses are preserved when
    // serialising.
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderDispatchStatus)"
}
