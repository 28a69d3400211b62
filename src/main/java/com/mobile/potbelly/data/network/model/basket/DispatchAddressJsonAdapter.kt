/*
 * Converts DispatchAddress to and from JSON objects keyed by lowercase wire names. fromJson reads
 * the object once, keeping each known field in a local and skipping unknown keys, then builds the
 * result. toJson writes all five fields in a fixed order, nulls included. Only
 * deliveryInstructions has a default, so a bit mask records whether it was seen; the mask picks
 * either the plain constructor or a cached reflective one that fills in defaults.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispatchAddressJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchAddress>() {
    /**
     * selectName returns the index of a matched name in this list, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "streetaddress", "city",
            "zipcode", "specialinstructions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "streetAddress")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deliveryInstructions")

    @Volatile private var constructorRef: Constructor<DispatchAddress>? = null

    override fun fromJson(reader: JsonReader): DispatchAddress {
        var id: Int? = null
        var streetAddress: String? = null
        var city: String? = null
        var zipcode: String? = null
        var deliveryInstructions: String? = null
        // Every bit starts set, meaning the parameter uses its default; a bit is cleared when its
        // parameter is read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id, street, city or zipcode throws here, while an
                    // absent key is caught only after the loop.
                    val intValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    id = intValue
                }
                1 -> {
                    val streetAddressValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress",
                            "streetaddress", reader)
                    streetAddress = streetAddressValue
                }
                2 -> {
                    val cityValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "city", reader)
                    city = cityValue
                }
                3 -> {
                    val zipcodeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
                            "zipcode", reader)
                    zipcode = zipcodeValue
                }
                4 -> {
                    val deliveryInstructionsValue = nullableStringAdapter.fromJson(reader)
                    deliveryInstructions = deliveryInstructionsValue
                    // 4294967279 is 2^32 - 17, so toInt gives -17: all bits set except bit 4, the
                    // fifth parameter, deliveryInstructions. That parameter now counts as supplied
                    // even when its JSON value is null.
                    mask = mask and (4294967279L).toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when specialinstructions appeared in the JSON; with the key absent the mask
        // is still -1, and the else branch lets the class apply its default.
        if (mask == (4294967279L).toInt()) {
            // All parameters with defaults are provided, so the primary
            // constructor can be called directly
            return DispatchAddress(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    streetAddress = streetAddress ?: throw
                    Util.missingProperty("streetAddress", "streetaddress", reader),
                    city = city ?: throw Util.missingProperty("city", "city", reader),
                    zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode",
                            reader), deliveryInstructions =
            deliveryInstructions
            )
        } else {
            // The extra Int and marker parameters match Kotlin's synthetic constructor for default
            // arguments, which uses the mask to fill in any parameter whose bit is set.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DispatchAddress>
                    = this.constructorRef ?: DispatchAddress::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
                    reader), streetAddress ?: throw Util.missingProperty("streetAddress", "streetaddress",
                    reader), city ?: throw Util.missingProperty("city", "city", reader),
                    zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
                    deliveryInstructions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispatchAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("streetaddress")
        stringAdapter.toJson(writer, value_.streetAddress)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("specialinstructions")
        nullableStringAdapter.toJson(writer, value_.deliveryInstructions)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DispatchAddress").append(')')
    }
}
