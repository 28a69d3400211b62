/*
 * Dispatches a row click by mode. Mode 0 takes a promo then a controller and forwards the promo's
 * legal URL; mode 1 takes a controller then a product and forwards the product. Other modes do
 * nothing, and wrong argument types throw on the cast.
 */
package com.mobile.potbelly.features.menu.list

import android.view.View
import com.mobile.potbelly.data.network.model.menu.MenuInlinePromo
import com.mobile.potbelly.data.network.model.menu.MenuProduct

internal class MenuItemClickListener(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (second as MenuCategoryListController).listener?.onInlinePromoClicked((first as MenuInlinePromo).legalUrl)
            1 -> (first as MenuCategoryListController).listener?.onProductClicked(second as MenuProduct)
        }
    }
}
