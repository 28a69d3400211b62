/*
 * Converts MenuContentResponse to and from JSON with Moshi, handing each property to an adapter
 * for its type, including List adapters built with Types. fromJson reads known keys, skips others,
 * and records in a bit mask which of the four optional keys appeared. The menu key must be present
 * and non-null. When all four optional keys appeared, the plain constructor runs; otherwise
 * Kotlin's defaults constructor is found by reflection once and reused. toJson writes all five
 * keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class MenuContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MenuContentResponse>() {
  /**
   * selectName returns indexes in this key order, and they must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryListPromos",
      "featuredPromos", "featuredProducts", "inlinePromos", "menu")

  private val categoryListPromosAdapter: JsonAdapter<MenuContentResponse.CategoryListPromos?> =
      moshi.adapter(MenuContentResponse.CategoryListPromos::class.java, emptySet(),
      "categoryListPromos")

  /**
   * Types.newParameterizedType builds List<MenuFeaturedPromo>, so Moshi reads each element with
   * that element type's adapter.
   */
  private val featuredPromosAdapter: JsonAdapter<List<MenuFeaturedPromo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuFeaturedPromo::class.java),
      emptySet(), "featuredPromos")

  private val featuredProductsAdapter: JsonAdapter<List<MenuFeaturedProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuFeaturedProduct::class.java),
      emptySet(), "featuredProducts")

  private val inlinePromosAdapter: JsonAdapter<List<MenuInlinePromo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuInlinePromo::class.java),
      emptySet(), "inlinePromos")

  private val menuAdapter: JsonAdapter<RestaurantMenu> = moshi.adapter(RestaurantMenu::class.java,
      emptySet(), "menu")

  @Volatile
  private var constructorRef: Constructor<MenuContentResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MenuContentResponse)"

  override fun fromJson(reader: JsonReader): MenuContentResponse {
    var categoryListPromos: MenuContentResponse.CategoryListPromos? = null
    var featuredPromos: List<MenuFeaturedPromo>? = null
    var featuredProducts: List<MenuFeaturedProduct>? = null
    var inlinePromos: List<MenuInlinePromo>? = null
    var menu: RestaurantMenu? = null
    // Bits 0 to 3 belong to categoryListPromos, featuredPromos, featuredProducts and inlinePromos,
    // and each bit is cleared when its key is read. An explicit JSON null still clears the bit, so
    // "featuredPromos": null gives null, while an absent featuredPromos gives the default
    // emptyList().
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
          categoryListPromos = categoryListPromosAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111110.toInt()
        }
        1 -> {
          featuredPromos = featuredPromosAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111101.toInt()
        }
        2 -> {
          featuredProducts = featuredProductsAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111011.toInt()
        }
        3 -> {
          inlinePromos = inlinePromosAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111110111.toInt()
        }
        // A JSON null for menu fails here, while an absent menu fails at construction.
        4 -> menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu",
            "menu", reader)
      }
    }
    reader.endObject()
    // The low four bits are all clear only when every optional key was present, so no default is
    // needed.
    if (mask == 0b11111111111111111111111111110000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MenuContentResponse(categoryListPromos, featuredPromos, featuredProducts, inlinePromos,
          menu ?: throw Util.missingProperty("menu", "menu", reader))
    } else {
      // Example: with only menu and featuredPromos present, bits 0, 2 and 3 stay set.
      // categoryListPromos then gets null, and the other two lists get emptyList() from their
      // declared defaults.
      @Suppress("DEPRECATION")
      val constructor = this.constructorRef ?:
          MenuContentResponse::class.java.getDeclaredConstructor(MenuContentResponse.CategoryListPromos::class.java,
          List::class.java, List::class.java, List::class.java, RestaurantMenu::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@MenuContentResponseJsonAdapter.constructorRef = this
      }
      return constructor.newInstance(categoryListPromos, featuredPromos, featuredProducts,
          inlinePromos, menu ?: throw Util.missingProperty("menu", "menu", reader), mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuContentResponse?) {
    // A null value is rejected with an exception rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryListPromos")
    categoryListPromosAdapter.toJson(writer, value_.categoryListPromos)
    writer.name("featuredPromos")
    featuredPromosAdapter.toJson(writer, value_.featuredPromos)
    writer.name("featuredProducts")
    featuredProductsAdapter.toJson(writer, value_.featuredProducts)
    writer.name("inlinePromos")
    inlinePromosAdapter.toJson(writer, value_.inlinePromos)
    writer.name("menu")
    menuAdapter.toJson(writer, value_.menu)
    writer.endObject()
  }
}
