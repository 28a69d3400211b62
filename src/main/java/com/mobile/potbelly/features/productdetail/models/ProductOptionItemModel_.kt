/*
 * Builds a row for one ProductOption, showing its name, image and any extra cost, marked when
 * selected. A tap goes to the given listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/**
 * An extra or a comes-with option that can be switched on and off.
 */
class ProductOptionItemModel_ : RowModel<ProductOptionItemModel_>() {
    private var _option: ProductOption? = null
    private var _clickListener: View.OnClickListener? = null

    fun option(option: ProductOption) = set { _option = option }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _option?.displayName
    /**
     * Only a positive cost is shown, with two decimals; for example, 0.5 gives "+$0.50". A zero or
     * unset cost gives null text.
     */
    override fun text(): CharSequence? = _option?.takeIf { it.cost > 0f }?.let { "+$" + String.format("%.2f", it.cost) }
    override fun imageUrl(): String? = _option?.imageUrl
    override fun click(): View.OnClickListener? = _clickListener
    override fun selected(): Boolean = _option?.selected == true
    override fun attributes(): List<Any?> = listOf(_option)
}
