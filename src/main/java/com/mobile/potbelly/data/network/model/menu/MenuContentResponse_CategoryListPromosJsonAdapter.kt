/*
 * Converts the promos object of a menu content response between JSON and
 * MenuContentResponse.CategoryListPromos using Moshi. fromJson walks the object's keys and passes
 * each known promo value to one shared MenuCategoryPromo adapter, recording in a bitmask which
 * properties appeared. toJson writes both keys back, in a fixed order, through the same adapter.
 * When a key is absent, the Kotlin default from the class declaration has to be applied, so a
 * reflected defaults constructor is looked up once and cached for later calls.
 */
package com.mobile.potbelly.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuContentResponse_CategoryListPromosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuContentResponse.CategoryListPromos>() {

    /**
     * selectName returns the position in this list, so branch 0 in fromJson is regularMenuPromo
     * and branch 1 is cateringMenuPromo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regularMenuPromo",
        "cateringMenuPromo"
    )

    private val nullablePromoAdapter: JsonAdapter<MenuCategoryPromo?> =
        moshi.adapter(MenuCategoryPromo::class.java, emptySet(), "regularMenuPromo")

    /**
     * Cached defaults constructor, volatile so other threads see it once set; two threads may both
     * look it up, but both get the same constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuContentResponse.CategoryListPromos>? = null

    @Suppress("UNCHECKED_CAST", "NullChecksToSafeCall")
    override fun fromJson(reader: JsonReader): MenuContentResponse.CategoryListPromos {
        return reader.beginObject().run {

            var regularMenuPromo: MenuCategoryPromo? = null
            var cateringMenuPromo: MenuCategoryPromo? = null
            // Each set bit marks a parameter that will take its declared default; starting from -1
            // every bit is set, and reading a key clears its bit (bit 0 or bit 1).
            var _mask = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their values rather than
                        // rejected.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        regularMenuPromo = nullablePromoAdapter.fromJson(reader)
                        _mask = _mask.and(-2)
                    }
                    1 -> {
                        cateringMenuPromo = nullablePromoAdapter.fromJson(reader)
                        _mask = _mask.and(-3)
                    }
                }
            }
            reader.endObject()
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen and the plain
            // constructor suffices. With only regularMenuPromo present, the mask is -2, bit 1
            // stays set, and cateringMenuPromo takes its default.
            if (_mask == -4) {
                MenuContentResponse.CategoryListPromos(
                    regularMenuPromo = regularMenuPromo,
                    cateringMenuPromo = cateringMenuPromo
                )
            } else {
                val localConstructor: Constructor<MenuContentResponse.CategoryListPromos> =
                    this@MenuContentResponse_CategoryListPromosJsonAdapter.constructorRef
                        ?: MenuContentResponse.CategoryListPromos::class.java.getDeclaredConstructor(
                            MenuCategoryPromo::class.java,
                            MenuCategoryPromo::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this@MenuContentResponse_CategoryListPromosJsonAdapter.constructorRef =
                                it
                        }
                localConstructor.newInstance(
                    regularMenuPromo,
                    cateringMenuPromo,
                    _mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuContentResponse.CategoryListPromos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regularMenuPromo")
        nullablePromoAdapter.toJson(writer, value_.regularMenuPromo)

        writer.name("cateringMenuPromo")
        nullablePromoAdapter.toJson(writer, value_.cateringMenuPromo)

        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("MenuContentResponse.CategoryListPromos").append(')')
    }
}
