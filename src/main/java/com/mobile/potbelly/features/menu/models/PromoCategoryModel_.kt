package com.mobile.potbelly.features.menu.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.menu.MenuCategoryPromo

/**
 * The promotion at the top of the categories list.
 */
class PromoCategoryModel_ : RowModel<PromoCategoryModel_>() {
    private var promo: MenuCategoryPromo? = null
    private var clickListener: View.OnClickListener? = null

    fun promo(promo: MenuCategoryPromo) = set { this.promo = promo }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = promo?.headline
    override fun text(): CharSequence? = promo?.subBodyCopy
    override fun imageUrl(): String? = promo?.image?.file?.url
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(promo)
}
