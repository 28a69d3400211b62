/*
 * Builds one category's list: its description when not blank, then products merged with inline
 * promos that claim 1-based list positions, then promos placed past the end, then calorieFooter.
 * calorieFooter is lateinit and must be assigned before the first build, or building throws.
 */
package com.mobile.potbelly.features.menu.list

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.common.models.ProductFooterModel
import com.mobile.potbelly.data.network.model.menu.MenuCategory
import com.mobile.potbelly.data.network.model.menu.MenuInlinePromo
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.features.menu.models.InlinePromoModel
import com.mobile.potbelly.features.menu.models.MenuProductModel
import com.mobile.potbelly.features.menu.models.MessageModel

class MenuCategoryListController(
    private val category: MenuCategory,
    private val inlinePromos: List<MenuInlinePromo>,
    private val imagePath: String,
    private val handOffMode: String
) : AsyncEpoxyController(true) {

    var listener: ItemSelectionListener? = null
    lateinit var calorieFooter: ProductFooterModel

    interface ItemSelectionListener {
        fun onProductClicked(product: MenuProduct)
        fun onInlinePromoClicked(url: String?)
    }

    override fun buildModels() {
        category.description.takeIf { !it.isNullOrBlank() } ?.let {
            MessageModel()
                .id("message:${category.id}")
                .text(category.description)
                .addTo(this)
        }

        val minPromoPosition = 1
        // Positions cover every promo and product slot, so 2 promos and 3 products give positions
        // 1 to 5.
        val maxPromoPosition = inlinePromos.size + (category.products?.size ?: 0)
        // Starts at 1 so that the first list position maps to product index 0.
        var numAdjustedPromoPositions = 1

        // A promo at a position takes that slot and shifts later products by one. With promos at 2
        // and 4 and products A, B and C: position 1 gives index 1-1=0 (A), 3 gives 3-2=1 (B) and 5
        // gives 5-3=2 (C).
        for (pos in minPromoPosition..maxPromoPosition) {
            var promoAdded = false
            // Only the first promo with a given position is shown inside the range.
            inlinePromos.find { it.listPosition == pos }?.let {
                InlinePromoModel()
                    .id("inline${it.listPosition}")
                    .promo(it)
                    .clickListener(InlinePromoClickListener(it, this))
                    .addTo(this)
                promoAdded = true
                numAdjustedPromoPositions++
            }

            if (!promoAdded) {
                category.products?.getOrNull((pos - numAdjustedPromoPositions))?.let { product ->
                    if (product.unavailableHandOffModes?.contains(handOffMode) != true) {
                        MenuProductModel()
                            .id("product${product.id}")
                            .product(product)
                            .imagePath(imagePath)
                            .clickListener(MenuItemClickListener(1, this, product))
                            .addTo(this)
                    }
                }
            }
        }

        // Promos beyond the last slot are appended in list order; a position below 1 is never
        // shown.
        inlinePromos.forEach { promo ->
            if (promo.listPosition > maxPromoPosition) {
                InlinePromoModel()
                    .id("inline${promo.listPosition}")
                    .promo(promo)
                    .clickListener(MenuItemClickListener(0, promo, this))
                    .addTo(this)
            }
        }

        calorieFooter.addTo(this)
    }
}
