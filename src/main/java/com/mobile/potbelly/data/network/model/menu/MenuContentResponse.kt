/*
 * Holds the menu screen content: the restaurant menu plus optional promos and featured products,
 * with lookups that search the menu's categories. Each lookup returns the first match in category
 * order, or null.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class MenuContentResponse(
        val categoryListPromos: CategoryListPromos? = null,
        val featuredPromos: List<MenuFeaturedPromo>? = emptyList(),
        val featuredProducts: List<MenuFeaturedProduct>? = emptyList(),
        val inlinePromos: List<MenuInlinePromo>? = emptyList(),
        val menu: RestaurantMenu
) : Parcelable {

    /**
     * Computed from the lists at construction and left out of the parcel. It is true when either
     * featured list has an item, and false when both are null or empty.
     */
    @IgnoredOnParcel
    val hasFeaturedContent = !featuredProducts.isNullOrEmpty() || !featuredPromos.isNullOrEmpty()

    /**
     * Finds a category in the menu by category ID.
     */
    fun findCategoryById(categoryId: Long): MenuCategory? {
        return menu.categories.find { it.id == categoryId }
    }

    /**
     * Finds a product in the menu by (optional) chain product ID.
     */
    fun findProductByOptionalId(productId: Long): MenuProduct? {
        // A product without a chain ID counts as 0, so a productId of 0 matches the first such
        // product.
        return menu.categories
                .asSequence()
                .flatMap { it.products.orEmpty().asSequence() }
                .find { (it.chainProductId ?: 0) == productId }
    }

    /**
     * Finds a product in the menu by product ID.
     */
    fun findProductById(productId: Long): MenuProduct? {
        return menu.categories
                .asSequence()
                .flatMap { it.products.orEmpty().asSequence() }
                .find { it.id == productId }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CategoryListPromos(
            val regularMenuPromo: MenuCategoryPromo? = null,
            val cateringMenuPromo: MenuCategoryPromo? = null
    ) : Parcelable
}
