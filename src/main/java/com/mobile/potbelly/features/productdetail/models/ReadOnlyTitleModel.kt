package com.mobile.potbelly.features.productdetail.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** The heading over the parts of a bundle that cannot be changed. */
class ReadOnlyTitleModel : RowModel<ReadOnlyTitleModel>() {
    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.also_included
    override fun attributes(): List<Any?> = listOf()
}
