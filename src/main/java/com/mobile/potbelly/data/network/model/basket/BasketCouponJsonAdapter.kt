/*
 * Converts BasketCoupon to and from JSON, and keeps description's null default when that key is
 * absent. fromJson records in a bit mask which defaulted parameters it saw. When every defaulted
 * field was present it calls the plain constructor. Otherwise it calls the Kotlin synthetic
 * defaults constructor, found by reflection once and cached in constructorRef. toJson always
 * writes both keys, including a null description.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class BasketCouponJsonAdapter(moshi: Moshi) : JsonAdapter<BasketCoupon>() {

    /**
     * Volatile, so a constructor looked up on one thread is visible to other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketCoupon>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("couponcode", "description")

    private val couponCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "couponCode")
    /**
     * A nullable adapter, so a JSON null is accepted for description, unlike for couponcode.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): BasketCoupon? {
        reader.beginObject()
        // A cleared bit marks a parameter that was present and must not take its default value
        var mask = -1
        var couponCode: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> couponCode = couponCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponCode", "couponcode", reader)
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Clears bit 1, the bit for the description parameter. couponCode sits at bit
                    // 0, has no default and never touches the mask.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means description was seen, so no default is needed and the plain constructor
        // is used.
        if (mask == 0xfffffffd.toInt()) {
            return BasketCoupon(
                couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponcode", reader),
                description = description
            )
        } else {
            // Defaults are applied through the synthetic constructor taking the mask
            val localConstructor: Constructor<BasketCoupon> = this.constructorRef
                ?: BasketCoupon::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"couponcode":"A"} leaves mask at -1. Bit 1 stays set, so the constructor
            // gives description its default of null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                couponCode ?: throw Util.missingProperty("couponCode", "couponcode", reader),
                description,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BasketCoupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponcode")
        couponCodeAdapter.toJson(writer, value.couponCode)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BasketCoupon").append(')')
    }
}
