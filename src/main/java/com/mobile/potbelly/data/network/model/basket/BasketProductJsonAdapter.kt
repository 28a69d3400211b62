/*
 * Converts between JSON objects and BasketProduct values for Moshi. fromJson reads keys in any
 * order into locals and skips unknown keys. It also records in a bitmask which defaulted
 * parameters appeared. It then calls the primary constructor if all of them appeared, or else a
 * cached reflective constructor that applies defaults for the rest. toJson writes all nine
 * properties under the same lowercase keys.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProduct>() {
    /**
     * Position sets the index that selectName returns, from id at 0 through choices at 8, and both
     * the when branches and the mask bits rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "name",
        "quantity", "basecost", "totalcost", "specialinstructions", "recipient", "choices")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "baseCost")

    /**
     * Also used for recipient, since both are nullable strings.
     */
    private val specialInstructionsAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "specialInstructions")

    private val choicesAdapter: JsonAdapter<List<BasketChoice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasketChoice::class.java),
            emptySet(), "choices")

    /**
     * Holds the defaults constructor once found; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BasketProduct"})"

    override fun fromJson(reader: JsonReader): BasketProduct {
        var id: Long? = null
        var productId: Long? = null
        var name: String? = null
        // Starts at 0, not null, because the defaults constructor needs an Int; if quantity is
        // absent, its bit stays set and this value is ignored.
        var quantity = 0
        var baseCost: Float? = null
        var totalCost: Float? = null
        var specialInstructions: String? = null
        var recipient: String? = null
        var choices: List<BasketChoice>? = null
        // One bit per constructor parameter, all set at first; reading a defaulted field clears
        // its bit, and only bits 3, 6, 7 and 8 are ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null in a required field fails here at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("id", "id", reader)
                1 -> productId = longAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                    "productId", "productId", reader)
                2 -> name = nameAdapter.fromJson(reader)?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> {
                    quantity = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> baseCost = floatAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                    "baseCost", "basecost", reader)
                5 -> totalCost = floatAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                    "totalCost", "totalcost", reader)
                6 -> {
                    specialInstructions = specialInstructionsAdapter.fromJson(reader)
                    // Bit 6 is cleared even when the value is null, so an explicit null replaces
                    // the default.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    recipient = specialInstructionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    choices = choicesAdapter.fromJson(reader)
                    // -0x101 equals ~0x100, so this clears bit 8.
                    mask0 = mask0 and -0x101
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x1C9 equals ~0x1C8, meaning bits 3, 6, 7 and 8 are all cleared. If, say, quantity and
        // choices are absent, mask0 is -1 and ~0x40 and ~0x80 = -0xC1, which fails this test.
        if (mask0 == -0x1C9) {
            return BasketProduct(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity,
                baseCost = baseCost ?: throw Util.missingProperty("baseCost", "basecost", reader),
                totalCost = totalCost ?: throw Util.missingProperty("totalCost", "totalcost", reader),
                specialInstructions = specialInstructions,
                recipient = recipient,
                choices = choices
            )
        } else {
            // Takes the nine property types, then the Int mask and the marker type Kotlin adds to
            // constructors with default values.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BasketProduct>
                    = this.constructorRef ?:
            BasketProduct::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // Missing required fields throw before the constructor runs, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                quantity,
                baseCost ?: throw Util.missingProperty("baseCost", "basecost", reader),
                totalCost ?: throw Util.missingProperty("totalCost", "totalcost", reader),
                specialInstructions, recipient, choices, mask0, null)
        }
    }


    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasketProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("productId")
        longAdapter.toJson(writer, value_.productId)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        // Keys match the options table, so output that is read back lands in the same fields.
        writer.name("basecost")
        floatAdapter.toJson(writer, value_.baseCost)
        writer.name("totalcost")
        floatAdapter.toJson(writer, value_.totalCost)
        writer.name("specialinstructions")
        specialInstructionsAdapter.toJson(writer, value_.specialInstructions)
        writer.name("recipient")
        specialInstructionsAdapter.toJson(writer, value_.recipient)
        writer.name("choices")
        choicesAdapter.toJson(writer, value_.choices)
        writer.endObject()
    }
}
