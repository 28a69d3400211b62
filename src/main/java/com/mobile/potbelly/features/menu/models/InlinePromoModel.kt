package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuInlinePromo

/**
 * A promotion placed among a category's products.
 */
class InlinePromoModel : RowModel<InlinePromoModel>() {
    private var promo: MenuInlinePromo? = null
    private var clickListener: View.OnClickListener? = null

    fun promo(promo: MenuInlinePromo) = set { this.promo = promo }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = promo?.headline
    override fun text(): CharSequence? = promo?.bodyCopy
    override fun imageUrl(): String? = promo?.image?.file?.url
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(promo)
}
