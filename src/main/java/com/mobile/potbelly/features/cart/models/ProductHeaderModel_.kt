/*
 * Row model for a heading in the bag: the text set by title(String) comes back from title(), and
 * isHeader is reported as the row's selected state.
 */
package com.mobile.potbelly.features.cart.models

import com.mobile.potbelly.common.epoxy.RowModel

/** A heading over the bag's products. */
class ProductHeaderModel_ : RowModel<ProductHeaderModel_>() {
    private var title: String? = null
    private var isHeader = false

    fun title(title: String) = set { this.title = title }
    fun isHeader(isHeader: Boolean) = set { this.isHeader = isHeader }

    override fun title(): CharSequence? = title
    override fun selected(): Boolean = isHeader
    override fun attributes(): List<Any?> = listOf(title, isHeader)
}
