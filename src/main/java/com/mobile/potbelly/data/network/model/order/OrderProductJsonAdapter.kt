/*
 * Reads and writes OrderProduct as JSON by streaming the object's keys into local variables and
 * then building the instance. fromJson tracks in a bitmask which of the three defaulted parameters
 * appeared. When all three appeared it calls the constructor directly. Otherwise it calls Kotlin's
 * synthetic default-argument constructor through reflection, and the mask lets the absent
 * parameters take their declared defaults. The reflected constructor is cached in a field shared
 * by every call on this adapter.
 */
package com.mobile.potbelly.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class OrderProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProduct>() {

    /**
     * Position in this list is the index that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "name",
        "quantity",
        "totalcost",
        "specialinstructions",
        "choices"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "quantity"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "totalCost"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "specialInstructions"
    )
    private val choicesAdapter: JsonAdapter<List<OrderChoice>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderChoice::class.java),
        emptySet(),
        "choices"
    )

    /**
     * Looked up lazily on the first reflective path and then reused. Volatile makes a constructor
     * stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProduct>? = null

    override fun fromJson(reader: JsonReader): OrderProduct {
        var name: String? = null
        var quantity = 0
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var quantityBitmask = -1
        var totalCost: Float? = null
        var specialInstructions: String? = null
        var choices: List<OrderChoice>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for name, quantity or totalcost throws here. An absent key
                // is only detected after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    // Clears bit 1 (value 2), which belongs to quantity, the second constructor
                    // parameter.
                    quantityBitmask = quantityBitmask and 0xFFFFFFFD.toInt()
                }
                2 -> totalCost = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost", "totalcost", reader)
                3 -> {
                    // A JSON null is accepted here and still counts as present.
                    specialInstructions = nullableStringAdapter.fromJson(reader)
                    quantityBitmask = quantityBitmask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    choices = choicesAdapter.fromJson(reader)
                    quantityBitmask = quantityBitmask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // The value 0xFFFFFFE5 is all ones minus 2, 8 and 16, so this is true only when quantity,
        // specialinstructions and choices all appeared. With quantity and choices but no
        // specialinstructions the mask is 0xFFFFFFED, which takes the reflective path, and
        // specialInstructions gets its default of null.
        return if (quantityBitmask == 0xFFFFFFE5.toInt()) {
            val safeName = name ?: throw Util.missingProperty("name", "name", reader)
            OrderProduct(
                name = safeName,
                quantity = quantity,
                totalCost = totalCost
                    ?: throw Util.missingProperty("totalCost", "totalcost", reader),
                specialInstructions = specialInstructions,
                choices = choices
            )
        } else {
            // The parameter list is the five properties followed by the int mask and the marker
            // type that the synthetic constructor takes.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OrderProduct> =
                constructorRef ?: OrderProduct::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Set bits in the mask tell the synthetic constructor to substitute defaults. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                name
                    ?: throw Util.missingProperty("name", "name", reader),
                quantity,
                totalCost
                    ?: throw Util.missingProperty("totalCost", "totalcost", reader),
                specialInstructions,
                choices,
                quantityBitmask,
                null
            )
        }
    }

    /**
     * Null input is rejected rather than written, so nullable values must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrderProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written in a fixed order. choicesText is not written because it is
        // derived from choices on construction.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("totalcost")
        floatAdapter.toJson(writer, value_.totalCost)
        writer.name("specialinstructions")
        nullableStringAdapter.toJson(writer, value_.specialInstructions)
        writer.name("choices")
        choicesAdapter.toJson(writer, value_.choices)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderProduct)"
    }
}
