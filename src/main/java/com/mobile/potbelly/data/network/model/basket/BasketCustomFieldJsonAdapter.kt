/*
 * Converts BasketCustomField to and from JSON; id is required, while label and value may be absent
 * or null. fromJson clears one mask bit for each optional key it reads. It calls the regular
 * constructor only when both keys were present. Otherwise it calls the Kotlin synthetic
 * constructor, which fills defaults for bits still set and is looked up by reflection once and
 * kept in constructorRef. toJson writes all three keys every time.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class BasketCustomFieldJsonAdapter(moshi: Moshi) : JsonAdapter<BasketCustomField>() {

    @Volatile
    private var constructorRef: Constructor<BasketCustomField>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * A nullable String adapter, used for both label and value.
     */
    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): BasketCustomField? {
        reader.beginObject()
        // A cleared bit marks a parameter that was present and must not take its default value
        var mask = -1
        var id: Long? = null
        var label: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must be a non-null number; a JSON null throws unexpectedNull.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    label = labelAdapter.fromJson(reader)
                    // Bit 1 belongs to label, the second constructor parameter.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = labelAdapter.fromJson(reader)
                    // Bit 2 belongs to value, the third constructor parameter.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 cleared, meaning label and value both appeared, even if only
        // as JSON null.
        if (mask == 0xfffffff9.toInt()) {
            return BasketCustomField(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label,
                value = value
            )
        } else {
            // Defaults are applied through the synthetic constructor taking the mask
            val localConstructor: Constructor<BasketCustomField> = this.constructorRef
                ?: BasketCustomField::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"id":5,"label":"x"} ends with mask 0xfffffffd. Bit 2 is still set, so
            // value takes its default of null. The mask and a null marker follow the three field
            // arguments.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                label,
                value,
                mask,
                null
            )
        }
    }

    /**
     * Throws on null input; wrap this adapter in nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BasketCustomField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("value")
        labelAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BasketCustomField").append(')')
    }
}
