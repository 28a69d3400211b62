package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` generado por la librería Moshi que traduce JSON a la clase de datos
 * [OrderDiscount].
 * @constructor Instancia el objeto y define el tipo de las propiedades de la clase [OrderDiscount],
 * es necesario para utilizar el `JsonAdapter`.
 */
class OrderDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDiscount>() {
  /**
   * Index 0 is description and index 1 is amount, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "amount")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Primitive float adapter, so a JSON null for amount is reported as unexpectedNull instead of
   * being stored.
   */
  private val amountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * Obtiene los valores de las propiedades contenidas en el JSON y los transforma el objeto de datos
   * respectivo.
   * @param reader objeto [JsonReader] que contiene el JSON asociado al objeto a transformar.
   * @return el objeto [OrderDiscount] transformado.
   */
  override fun fromJson(reader: JsonReader): OrderDiscount {
    var description: String? = null
    // Neither field has a default. Each stays null until read, and a missing one is only detected
    // after the whole object is consumed.
    var amount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> description = descriptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        // For a repeated key, the last value wins.
        1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
      }
    }
    reader.endObject()
    // Missing-property errors are raised here, after endObject, so an object missing both fields
    // reports description first.
    return OrderDiscount(
        description ?:
            throw Util.missingProperty("description", "description", reader),
        amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  /**
   * Obtiene los valores de las propiedades del objeto de datos y los ubica en el [JsonWriter].
   * @param writer objeto [JsonWriter] donde se ubicarán las propiedades del objeto de datos.
   * @param value objeto de datos a transformar en JSON.
   */
  override fun toJson(writer: JsonWriter, value: OrderDiscount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderDiscount)"
}
