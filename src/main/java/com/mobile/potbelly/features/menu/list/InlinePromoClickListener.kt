/*
 * Sends an inline promo's legal URL to the list controller's current listener when its row is
 * clicked; a null listener ignores the click.
 */
package com.mobile.potbelly.features.menu.list

import android.view.View
import com.mobile.potbelly.data.network.model.menu.MenuInlinePromo

internal class InlinePromoClickListener(
    private val promo: MenuInlinePromo,
    private val controller: MenuCategoryListController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.listener?.onInlinePromoClicked(promo.legalUrl)
    }
}
