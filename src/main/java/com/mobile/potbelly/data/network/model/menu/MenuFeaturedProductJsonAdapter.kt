/*
 * Converts MenuFeaturedProduct to and from JSON with Moshi, using one delegate adapter per
 * property type. fromJson treats oloCategoryId, productName and oloProductId as required: an
 * explicit JSON null fails at once through unexpectedNull, and a key that never appears fails
 * after the object closes through missingProperty. Only listPosition has a default, so it alone is
 * tracked in the bitmask that chooses between the plain constructor and the cached reflected
 * defaults constructor. toJson always writes all four keys in the same order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MenuFeaturedProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuFeaturedProduct>() {

    /**
     * selectName yields the position in this list, which the numbered when branches in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "oloCategoryId",
        "productName",
        "oloProductId",
        "listPosition"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "oloCategoryId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "oloProductId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "listPosition")

    @Volatile
    private var constructorRef: Constructor<MenuFeaturedProduct>? = null

    @Suppress("UNCHECKED_CAST", "NullChecksToSafeCall")
    override fun fromJson(reader: JsonReader): MenuFeaturedProduct {
        return reader.beginObject().run {

            var categoryId: Int? = null
            var productName: String? = null
            var productId: Long? = null
            var listPosition: Int? = null
            // Only bit 3, for the fourth constructor parameter listPosition, is ever cleared: -1
            // and -9 bitwise gives -9. The required fields need no bit because they have no
            // default.
            var _mask = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        categoryId = intAdapter.fromJson(reader) ?: throw unexpectedNull("oloCategoryId", "oloCategoryId", reader)
                    }
                    1 -> {
                        productName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productName", "productName", reader)
                    }
                    2 -> {
                        productId = longAdapter.fromJson(reader) ?: throw unexpectedNull("oloProductId", "oloProductId", reader)
                    }
                    3 -> {
                        listPosition = nullableIntAdapter.fromJson(reader)
                        _mask = _mask.and(-9)
                    }
                }
            }
            reader.endObject()
            // A mask of -9 means the listPosition key was present, even as JSON null, so the plain
            // constructor is used. If the key never appeared, the mask is still -1, and the
            // defaults constructor sets listPosition to its declared null.
            if (_mask == -9) {
                MenuFeaturedProduct(
                    oloCategoryId = categoryId ?: throw missingProperty("oloCategoryId", "oloCategoryId", reader),
                    productName = productName ?: throw missingProperty("productName", "productName", reader),
                    oloProductId = productId ?: throw missingProperty("oloProductId", "oloProductId", reader),
                    listPosition = listPosition
                )
            } else {
                // The synthetic defaults constructor takes the four properties, then the mask int
                // and a marker argument passed as null; it is looked up once and then kept in
                // constructorRef.
                val localConstructor: Constructor<MenuFeaturedProduct> =
                    this@MenuFeaturedProductJsonAdapter.constructorRef
                        ?: MenuFeaturedProduct::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this@MenuFeaturedProductJsonAdapter.constructorRef =
                                it
                        }
                // The required fields are checked here as well, because the mask says nothing
                // about them.
                localConstructor.newInstance(
                    categoryId ?: throw missingProperty("oloCategoryId", "oloCategoryId", reader),
                    productName ?: throw missingProperty("productName", "productName", reader),
                    productId ?: throw missingProperty("oloProductId", "oloProductId", reader),
                    listPosition,
                    _mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuFeaturedProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oloCategoryId")
        intAdapter.toJson(writer, value_.oloCategoryId)

        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)

        writer.name("oloProductId")
        longAdapter.toJson(writer, value_.oloProductId)

        writer.name("listPosition")
        nullableIntAdapter.toJson(writer, value_.listPosition)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MenuFeaturedProduct)"
}
