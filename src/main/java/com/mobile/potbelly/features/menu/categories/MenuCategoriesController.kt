/*
 * Builds the menu category list in this order: an optional promo banner chosen by catering mode, a
 * Featured entry for non-catering menus with featured content, then each visible category with its
 * image URL. Only assigning menuContent requests a rebuild, so imagePath, isCatering and listener
 * must be set before it or followed by requestModelBuild. Clicks reach CategoryListener, which is
 * read when the click happens.
 */
package com.mobile.potbelly.features.menu.categories

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.menu.MenuCategory
import com.mobile.potbelly.data.network.model.menu.MenuCategoryPromo
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.features.menu.models.FeaturedCategoryModel_
import com.mobile.potbelly.features.menu.models.PromoCategoryModel_

class MenuCategoriesController : AsyncEpoxyController(true) {

    var imagePath: String? = null
    var menuContent: MenuContentResponse? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var isCatering: Boolean? = false
    var listener: CategoryListener? = null

    override fun buildModels() {
        // A null isCatering counts as the regular menu here and below, so it gets the regular
        // promo and the Featured entry.
        val promoWrapper: MenuCategoryPromo? = if (isCatering == true) {
            menuContent?.categoryListPromos?.cateringMenuPromo
        } else {
            menuContent?.categoryListPromos?.regularMenuPromo
        }

        promoWrapper?.let { promo ->
            val view = View.OnClickListener {
                val url = promo.buttonUrl

                // Targets are tried in order: a non-blank URL, then a non-zero product id, then a
                // non-zero category id; a promo with none of these ignores the click. For example,
                // a blank URL with product id "42" looks up that product, passing null if it is
                // not found, along with the name of the category matching the button's category
                // id.
                when {
                    !url.isNullOrBlank() -> listener?.onPromoClicked(url)
                    // Once this branch is chosen, a null listener ends the click here, and the
                    // category branch is not tried as a fallback.
                    promo.buttonProductIdAsLong() != 0L -> listener?.let { categoryListener ->
                        val product =
                            menuContent?.findProductByOptionalId(promo.buttonProductIdAsLong())
                        categoryListener.onPromoProductClicked(
                            product,
                            promo.buttonCategoryIdAsLong,
                            imagePath,
                            menuContent?.findCategoryById(promo.buttonCategoryIdAsLong)?.name
                        )
                    }
                    promo.buttonCategoryIdAsLong != 0L -> {
                        val category =
                            menuContent?.findCategoryById(promo.buttonCategoryIdAsLong)
                        listener?.onCategoryClicked(category)
                    }
                }
            }

            add(
                PromoCategoryModel_()
                    .id("promo")
                    .promo(promo)
                    .clickListener(view)
            )
        }

        menuContent?.let {
            if (it.hasFeaturedContent && isCatering != true) {
                add(
                    FeaturedCategoryModel_()
                        .id("featured")
                        .clickListener(View.OnClickListener {
                            listener?.onFeaturedClicked()
                        })
                        .title("Featured")
                        .icon(R.drawable.ic_menu_featured)
                )
            }
        }

        menuContent?.menu?.let {
            // Catering filtering runs first, then hidden categories are dropped. A blank
            // mobileImageUrl leaves the image URL null; otherwise it is imagePath followed by that
            // value, so "base/" and "soup.png" give "base/soup.png".
            it.filterCategories(isCatering == true).filter { !it.hidden }.forEach { category ->
                val categoryImageUrl =
                    category.mobileImageUrl.takeIf { !it.isNullOrBlank() }?.let {
                        "$imagePath${category.mobileImageUrl}"
                    }
                add(
                    FeaturedCategoryModel_()
                        .id(category.id)
                        .clickListener(CategoryClickListener(category, categoryImageUrl, this))
                        .name(category.name)
                        .imageUrl(categoryImageUrl)
                )
            }
        }
    }

    interface CategoryListener {
        fun onFeaturedClicked()
        fun onPromoClicked(url: String?)
        fun onCategoryClicked(category: MenuCategory?)
        fun onPromoProductClicked(
            product: MenuProduct?,
            categoryId: Long,
            imagePath: String?,
            categoryName: String?
        )
    }
}

// A missing or unparseable product id counts as no product.
private fun MenuCategoryPromo.buttonProductIdAsLong(): Long =
    try {
        // toLong accepts only a plain decimal integer that fits in a Long, so text or a too-large
        // number lands in the catch as 0.
        _buttonProductId?.toLong() ?: 0L
    } catch (e: Throwable) {
        0L
    }
