package com.mobile.potbelly.features.cart.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** The heading at the top of the bag. */
class CartHeaderModel : RowModel<CartHeaderModel>() {
    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.cart_details
    override fun attributes(): List<Any?> = listOf()
}
