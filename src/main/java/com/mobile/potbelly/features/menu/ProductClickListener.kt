/*
 * Forwards an up-sell row click with its product to the controller's listener, which is read at
 * click time; a null listener ignores the click.
 */
package com.mobile.potbelly.features.menu

import android.view.View
import com.mobile.potbelly.data.network.model.menu.MenuProduct

internal class ProductClickListener(
    private val product: MenuProduct,
    private val controller: ProductAddToBagUpSellController
): View.OnClickListener {
    override fun onClick(v: View?) {
        controller.clickListener?.onProductSelected(product)
    }
}
