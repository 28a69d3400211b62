/*
 * Converts RestaurantMenu to and from JSON with Moshi, mapping the imagepath key to imagePath.
 * fromJson collects the two values, then builds the menu with the plain constructor if imagepath
 * appeared. Otherwise it uses the cached default-argument constructor, so imagePath takes its
 * declared default. categories is required and must be non-null, and toJson writes both keys in
 * the same order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestaurantMenuJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantMenu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imagepath", "categories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imagePath")

    private val listOfMenuCategoryAdapter: JsonAdapter<List<MenuCategory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuCategory::class.java), emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<RestaurantMenu>? = null

    override fun toString(): String = StringBuilder(36).apply {
        append("GeneratedJsonAdapter(").append("RestaurantMenu").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): RestaurantMenu {
        reader.beginObject()
        // Bit 0 is imagePath's constructor position; categories is required and never clears a
        // bit, so the mask can only end as -1 or 0xfffffffe.
        var constructorMask = -1
        var imagePath: String? = null
        var categories: List<MenuCategory>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imagePath = nullableStringAdapter.fromJson(reader)
                    // A JSON null for imagepath still clears the bit, so imagePath is set to null
                    // explicitly rather than defaulted.
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }
                // A null categories value fails at once; a missing categories key is caught later
                // by missingProperty.
                1 -> categories = listOfMenuCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
            }
        }
        reader.endObject()

        // The optional image path was present, so the primary constructor can be used directly
        if (constructorMask == 0xfffffffe.toInt()) {
            return RestaurantMenu(imagePath, categories
                    ?: throw Util.missingProperty("categories", "categories", reader))
        } else {
            // Reflected once, then cached; the parameter types are the two properties plus the int
            // mask and marker of the Kotlin default-argument constructor.
            val localConstructor: Constructor<RestaurantMenu> = this.constructorRef
                    ?: RestaurantMenu::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Here the mask is -1, so bit 0 makes the constructor use imagePath's default instead
            // of the passed null.
            return localConstructor.newInstance(imagePath, categories
                    ?: throw Util.missingProperty("categories", "categories", reader), constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RestaurantMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("imagepath")
            nullableStringAdapter.toJson(writer, value.imagePath)
            writer.name("categories")
            listOfMenuCategoryAdapter.toJson(writer, value.categories)
            writer.endObject()
        }
    }
}
