/*
 * A row for a featured promotion. Title, text and picture come from the promo's headline, body
 * copy and image file URL, and a tap goes to the click listener. The signed-in flag goes into
 * attributes alongside the promo but isn't shown.
 */
package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuFeaturedPromo

/**
 * A featured promotion among the featured products; tapping it follows its button.
 */
class MenuFeaturedPromoModel : RowModel<MenuFeaturedPromoModel>() {
    private var _promo: MenuFeaturedPromo? = null
    private var _signedIn: Boolean? = null
    private var _clickListener: View.OnClickListener? = null
    private var _actionListener: View.OnClickListener? = null

    fun promo(promo: MenuFeaturedPromo) = set { _promo = promo }
    fun signedIn(signedIn: Boolean) = set { _signedIn = signedIn }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }
    fun actionListener(actionListener: View.OnClickListener) = set { _actionListener = actionListener }

    override fun title(): CharSequence? = _promo?.headline
    override fun text(): CharSequence? = _promo?.bodyCopy
    /**
     * Null when the promo, its image or the image's file is absent.
     */
    override fun imageUrl(): String? = _promo?.image?.file?.url
    /**
     * Returned as set; with no listener set the row has no tap handler.
     */
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_promo, _signedIn)
}
