/*
 * Converts ProductOptionGroups to and from JSON with Moshi. fromJson matches keys by their index
 * in the options table and builds the object through a constructor that takes only optiongroups.
 * It then assigns name, quantity and specialInstructions onto the result. toJson writes all four
 * keys every time, including the body properties the constructor can't receive.
 */
package com.mobile.potbelly.data.network.model.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductOptionGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOptionGroups>() {

    /**
     * selectName returns a key's index in this list, and the when branches in fromJson match on
     * that index, with -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "optiongroups", "name", "quantity", "specialInstructions"
    )
    /**
     * Looked up on the first read that lacks optiongroups and reused afterwards.
     */
    @Volatile private var constructorRef: Constructor<ProductOptionGroups>? = null
    private val baseModifiersAdapter = moshi.adapter<List<ProductModifier>>(
        Types.newParameterizedType(List::class.java, ProductModifier::class.java), emptySet(), "baseModifiers"
    )
    /**
     * Also serves specialInstructions, since both are nullable strings.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): ProductOptionGroups {
        var baseModifiers: List<ProductModifier>? = null
        // Only the constructor parameter is tracked in the mask; body properties use their own flags.
        var mask0 = -1
        var name: String? = null
        var nameSet = false
        var quantity: Int? = null
        var specialInstructions: String? = null
        var specialInstructionsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseModifiers = baseModifiersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseModifiers", "optiongroups", reader
                    )
                    // Clearing bit 0 turns -1 into 0xfffffffe, which the check below reads as
                    // every parameter supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    nameSet = true
                }
                // An explicit JSON null throws, but a missing key leaves quantity null, so the
                // default of 1 stays.
                2 -> quantity = quantityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> {
                    specialInstructions = nameAdapter.fromJson(reader)
                    specialInstructionsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ProductOptionGroups(baseModifiers!!)
        } else {
            // Bit 0, still set, tells this synthetic constructor to use the parameter default, an
            // empty list, in place of the null passed for baseModifiers.
            val constructor = constructorRef ?: ProductOptionGroups::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(baseModifiers, mask0, null)
        }.apply {
            // nameSet tells an explicit null apart from a missing key, and a missing key keeps the
            // current value.
            this.name = if (nameSet) name else this.name
            this.quantity = quantity ?: this.quantity
            this.specialInstructions = if (specialInstructionsSet) specialInstructions else this.specialInstructions
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductOptionGroups?) {
        // Null values are rejected here, so nullable fields need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optiongroups")
        baseModifiersAdapter.toJson(writer, value.baseModifiers)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("specialInstructions")
        nameAdapter.toJson(writer, value.specialInstructions)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductOptionGroups").append(')')
    }
}
