package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * One choice of a single-choice secondary group.
 */
class ProductCustomizeSecondaryItemModel_ : RowModel<ProductCustomizeSecondaryItemModel_>() {
    private var option: ProductOption? = null
    private var clickListener: View.OnClickListener? = null

    fun option(option: ProductOption) = set { this.option = option }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = option?.displayName
    override fun imageUrl(): String? = option?.imageUrl
    override fun click(): View.OnClickListener? = clickListener
    override fun selected(): Boolean = option?.selected == true
    override fun attributes(): List<Any?> = listOf(option)
}
