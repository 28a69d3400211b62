package com.mobile.potbelly.features.ordersetup.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A title row above a list of restaurants.
 */
class TitleEpoxyModel : RowModel<TitleEpoxyModel>() {
    private var _title: CharSequence? = null

    fun title(title: CharSequence) = set { _title = title }

    override fun title(): CharSequence? = _title
    override fun attributes(): List<Any?> = listOf(_title)
}
