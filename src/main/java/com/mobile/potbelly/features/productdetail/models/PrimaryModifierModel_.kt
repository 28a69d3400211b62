package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A required choice and what is chosen; tapping it opens the choices.
 */
class PrimaryModifierModel_ : RowModel<PrimaryModifierModel_>() {
    private var modifier: ProductModifier? = null
    private var clickListener: View.OnClickListener? = null

    fun modifier(modifier: ProductModifier) = set { this.modifier = modifier }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = modifier?.description
    override fun text(): CharSequence? = modifier?.selectedOrDefaultOption()?.displayName
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(modifier)
}
