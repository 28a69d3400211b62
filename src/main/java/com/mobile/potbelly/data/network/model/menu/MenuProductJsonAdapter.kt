/*
 * Converts MenuProduct objects to and from JSON objects with Moshi, using lowercase JSON keys that
 * differ from the Kotlin property names. Reading matches each key against a fixed options table
 * and decodes its value with a per-type delegate adapter. For each optional property it sees, it
 * also clears one bit in a mask. That mask then picks either the plain constructor or the Kotlin
 * default-argument constructor, which is found by reflection once and cached. Writing emits the
 * same keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.mobile.potbelly.data.network.model.OloImage
import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved once here from the given Moshi instance, so creating this
 * adapter needs Moshi to supply adapters for OloImage, MenuItemLabel, OloMetaData and the
 * primitive and list types used.
 */
class MenuProductJsonAdapter(moshi: Moshi) : JsonAdapter<MenuProduct>() {
    /**
     * Positions in this table are the indexes selectName returns to the when branches in fromJson,
     * and they also equal each property's constructor parameter position, which the mask bits rely
     * on; reordering names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "chainproductid", "name",
            "description", "shortdescription", "cost", "basecalories", "maxcalories",
            "images", "menuitemlabels", "metadata", "maximumquantity", "unavailablehandoffmodes")

    /**
     * id has no nullable form here, so fromJson treats a null result from this adapter as an error
     * instead of storing it.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "chainProductId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shortDescription")

    /**
     * Like id, cost is a primitive, so a null result is rejected in fromJson rather than stored.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "cost")

    private val listOfOloImageAdapter: JsonAdapter<List<OloImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OloImage::class.java), emptySet(), "images")

    private val listOfMenuItemLabelAdapter: JsonAdapter<List<MenuItemLabel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemLabel::class.java), emptySet(), "menuItemLabels")

    private val listOfOloMetaDataAdapter: JsonAdapter<List<OloMetaData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OloMetaData::class.java), emptySet(), "metadata")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumQuantity")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "unavailableHandOffModes")

    @Volatile
    private var constructorRef: Constructor<MenuProduct>? = null

    override fun toString(): String = StringBuilder(34).apply {
        append("GeneratedJsonAdapter(").append("MenuProduct").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): MenuProduct {
        reader.beginObject()
        // Starts with every bit set; each optional property found clears the bit at its
        // constructor position, and any bit still set later tells the default-argument constructor
        // to use that parameter's declared default.
        var constructorMask = -1
        var id: Long? = null
        var chainProductId: Long? = null
        var name: String? = null
        var description: String? = null
        var shortDescription: String? = null
        // Placeholder only: if cost is absent its bit stays set and the constructor's default
        // replaces this 0.0f.
        var cost = 0.0f
        var baseCalories: String? = null
        var maxCalories: String? = null
        var images: List<OloImage>? = null
        var menuItemLabels: List<MenuItemLabel>? = null
        var metadata: List<OloMetaData>? = null
        var maximumQuantity: Int? = null
        var unavailableHandOffModes: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties clear no mask bit; if a key repeats, the later value
                // overwrites the earlier one.
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    chainProductId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 1, chainProductId's position; an explicit JSON null still counts
                    // as present, so the property becomes null rather than taking its default.
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                5 -> {
                    cost = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cost", "cost", reader)
                    constructorMask = constructorMask and 0xffffffdf.toInt()
                }
                6 -> {
                    baseCalories = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffbf.toInt()
                }
                7 -> {
                    maxCalories = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffff7f.toInt()
                }
                8 -> {
                    images = listOfOloImageAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffeff.toInt()
                }
                9 -> {
                    menuItemLabels = listOfMenuItemLabelAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffdff.toInt()
                }
                10 -> {
                    metadata = listOfOloMetaDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffbff.toInt()
                }
                11 -> {
                    maximumQuantity = nullableIntAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffff7ff.toInt()
                }
                12 -> {
                    unavailableHandOffModes = listOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly
        if (constructorMask == 0xffffe00d.toInt()) {
            // 0xffffe00d has bits 1 and 4 through 12 cleared and bits 0, 2 and 3 (id, name,
            // description) set, so it equals the mask only when every optional key appeared; the
            // required ones are checked separately by the missingProperty throws.
            return MenuProduct(id ?: throw Util.missingProperty("id", "id", reader),
                    chainProductId, name ?: throw Util.missingProperty("name", "name", reader),
                    description ?: throw Util.missingProperty("description", "description", reader),
                    shortDescription, cost, baseCalories, maxCalories, images, menuItemLabels,
                    metadata, maximumQuantity, unavailableHandOffModes)
        } else {
            // The parameter types mirror the synthetic default-argument constructor: the thirteen
            // properties in order, then an int mask and a marker; getDeclaredConstructor throws if
            // MenuProduct's properties change without this list changing.
            val localConstructor: Constructor<MenuProduct> = this.constructorRef ?: MenuProduct::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Float::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: JSON with only id, name, description and cost leaves the mask at -1 with
            // bit 5 cleared (0xffffffdf), so cost comes from the JSON and every other optional
            // property uses its default.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), chainProductId,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description ?: throw Util.missingProperty("description", "description", reader),
                    shortDescription, cost, baseCalories, maxCalories, images, menuItemLabels, metadata, maximumQuantity, unavailableHandOffModes, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Key names written here must match options so fromJson can read back what toJson
            // writes.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("chainproductid")
            nullableLongAdapter.toJson(writer, value.chainProductId)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("shortdescription")
            nullableStringAdapter.toJson(writer, value.shortDescription)
            writer.name("cost")
            floatAdapter.toJson(writer, value.cost)
            writer.name("basecalories")
            nullableStringAdapter.toJson(writer, value.baseCalories)
            writer.name("maxcalories")
            nullableStringAdapter.toJson(writer, value.maxCalories)
            writer.name("images")
            listOfOloImageAdapter.toJson(writer, value.images)
            writer.name("menuitemlabels")
            listOfMenuItemLabelAdapter.toJson(writer, value.menuItemLabels)
            writer.name("metadata")
            listOfOloMetaDataAdapter.toJson(writer, value.metadata)
            writer.name("maximumquantity")
            nullableIntAdapter.toJson(writer, value.maximumQuantity)
            writer.name("unavailablehandoffmodes")
            listOfStringAdapter.toJson(writer, value.unavailableHandOffModes)
            writer.endObject()
        }
    }
}
