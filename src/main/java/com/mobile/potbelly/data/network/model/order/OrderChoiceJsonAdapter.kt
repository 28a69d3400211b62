package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `JsonAdapter` generado por la librería Moshi que traduce JSON a la clase de datos [OrderChoice].
 * @constructor Instancia el objeto y define el tipo de las propiedades de la clase [OrderChoice],
 * es necesario para utilizar el `JsonAdapter`.
 */
class OrderChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<OrderChoice>() {
  /**
   * The order of these names fixes the indices that selectName returns, which the when branches
   * below rely on: 0 is name, 1 is quantity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "quantity")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * Cached after the first lookup. Concurrent first calls may each look it up; either result is
   * stored and the two are equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<OrderChoice>? = null

  /**
   * Obtiene los valores de las propiedades contenidas en el JSON y los transforma el objeto de datos
   * respectivo.
   * @param reader objeto [JsonReader] que contiene el JSON asociado al objeto a transformar.
   * @return el objeto [OrderChoice] transformado.
   */
  override fun fromJson(reader: JsonReader): OrderChoice {
    var name: String? = null
    // Placeholder only. If quantity is absent, bit 1 of mask0 stays set and the defaults
    // constructor ignores this 0 in favour of the declared default.
    var quantity: Int? = 0
    // All bits set means every parameter is treated as defaulted. Bit 1 is cleared when quantity
    // is read. Name has no default, so its bit is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here rather than falling back. For a repeated key, the
          // last value wins.
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          quantity = quantityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("quantity", "quantity", reader)
          // Clears bit 1 (value 2). For example, -1 and 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equality means quantity was present, so the plain constructor can be used without
    // reflection.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters are non-null, call the constructor directly.
      OrderChoice(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          quantity = quantity!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<OrderChoice> = this.constructorRef ?: OrderChoice::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: name, quantity, mask, then the marker slot,
      // which is passed as null.
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          quantity,
          mask0,
          null
      )
    }
  }

  /**
   * Obtiene los valores de las propiedades del objeto de datos y los ubica en el [JsonWriter].
   * @param writer objeto [JsonWriter] donde se ubicarán las propiedades del objeto de datos.
   * @param value objeto de datos a transformar en JSON.
   */
  override fun toJson(writer: JsonWriter, value: OrderChoice?) {
    if (value == null) {
      // Null values are rejected; callers must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderChoice)"
}
