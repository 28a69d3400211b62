package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuFeaturedPromo

/**
 * A featured promotion among the featured products; tapping it follows its button.
 */
class MenuFeaturedPromoModel : RowModel<MenuFeaturedPromoModel>() {
    private var promo: MenuFeaturedPromo? = null
    private var signedIn: Boolean? = null
    private var clickListener: View.OnClickListener? = null
    private var actionListener: View.OnClickListener? = null

    fun promo(promo: MenuFeaturedPromo) = set { this.promo = promo }
    fun signedIn(signedIn: Boolean) = set { this.signedIn = signedIn }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }
    fun actionListener(actionListener: View.OnClickListener) = set { this.actionListener = actionListener }

    override fun title(): CharSequence? = promo?.headline
    override fun text(): CharSequence? = promo?.bodyCopy
    override fun imageUrl(): String? = promo?.image?.file?.url
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(promo, signedIn)
}
