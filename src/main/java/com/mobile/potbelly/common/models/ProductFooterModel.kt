package com.mobile.potbelly.common.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The calorie advice under a list of products.
 */
class ProductFooterModel : RowModel<ProductFooterModel>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.calorie_advice
    override fun attributes(): List<Any?> = listOf()
}
