/*
 * Builds MenuCategory from JSON and writes it back with Moshi. id and name are required and throw
 * when null or absent. metadata, images, products and description have constructor defaults, so
 * fromJson records in a bit mask which of them were present. When all four were seen, it calls the
 * constructor directly. Otherwise it uses reflection to call the constructor Kotlin generates for
 * default arguments, passing the mask so that the absent ones take their defaults.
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

@Suppress(
  "UNCHECKED_CAST", "DEPRECATION",
  "RedundantVisibilityModifier", "unused", "DEPRECATION_ERROR", "UNUSED_EXPRESSION"
)
class MenuCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MenuCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "metadata", "images", "products",
      "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfNullableOloMetaDataAdapter: JsonAdapter<List<OloMetaData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OloMetaData::class.java), emptySet(), "metadata")

  private val nullableListOfNullableOloImageAdapter: JsonAdapter<List<OloImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OloImage::class.java), emptySet(), "images")

  private val nullableListOfNullableMenuProductAdapter: JsonAdapter<List<MenuProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuProduct::class.java), emptySet(),
      "products")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Holds the reflective constructor once the first fromJson call that needs defaults has looked
   * it up. It is volatile so other threads see the stored reference; if two threads race on first
   * use, both simply perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MenuCategory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "MenuCategory" + ")"

  override fun fromJson(reader: JsonReader): MenuCategory {
    var id: Long? = null
    var name: String? = null
    var metadata: List<OloMetaData>? = null
    var images: List<OloImage>? = null
    var products: List<MenuProduct>? = null
    var description: String? = null
    reader.beginObject()
    // Starts with every bit set. Bits 2 to 5 stand for metadata, images, products and description
    // and are cleared as each key is read; a bit left set means "use the default".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          metadata = nullableListOfNullableOloMetaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          images = nullableListOfNullableOloImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          products = nullableListOfNullableMenuProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is -1 with bits 2 to 5 cleared, which means all four optional keys appeared. For
    // example, JSON with only id, name and metadata leaves mask0 at 0xfffffffb, so parsing goes
    // down the reflective path and images, products and description take their defaults.
    if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      // Validate non-nullable null values
      return MenuCategory(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          metadata = metadata,
          images = images,
          products = products,
          description = description
      )
    }

    // Lookup the constructor on first use.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // These parameter types must match the generated constructor exactly: the six properties, an
      // int mask and the DefaultConstructorMarker type. Any change to MenuCategory's constructor
      // needs the same change here.
      constructorRef = MenuCategory::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The required checks are evaluated as arguments, so a missing id or name throws before the
    // constructor is invoked.
    return constructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        metadata,
        images,
        products,
        description,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes the six constructor properties in declaration order. The derived flags and
   * mobileImageUrl are not written; they come back only by being recomputed from metadata and
   * images.
   */
  override fun toJson(writer: JsonWriter, value_: MenuCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("metadata")
    nullableListOfNullableOloMetaDataAdapter.toJson(writer, value_.metadata)
    writer.name("images")
    nullableListOfNullableOloImageAdapter.toJson(writer, value_.images)
    writer.name("products")
    nullableListOfNullableMenuProductAdapter.toJson(writer, value_.products)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
