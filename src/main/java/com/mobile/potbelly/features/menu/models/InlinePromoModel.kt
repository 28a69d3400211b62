/*
 * A row for a promotion placed among a category's products. The promo's headline is the title, its
 * body copy is the text and its image file's URL is the picture. A tap goes to the listener set
 * from outside.
 */
package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuInlinePromo

/**
 * A promotion placed among a category's products.
 */
class InlinePromoModel : RowModel<InlinePromoModel>() {
    private var _promo: MenuInlinePromo? = null
    private var _clickListener: View.OnClickListener? = null

    fun promo(promo: MenuInlinePromo) = set { _promo = promo }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _promo?.headline
    override fun text(): CharSequence? = _promo?.bodyCopy
    /**
     * Null when the promo, its image or the image's file is absent.
     */
    override fun imageUrl(): String? = _promo?.image?.file?.url
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_promo)
}
