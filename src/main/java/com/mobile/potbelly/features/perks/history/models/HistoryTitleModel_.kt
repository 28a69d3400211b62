/*
 * A fixed title row whose text comes from the perks_history string, with empty attributes.
 */
package com.mobile.potbelly.features.perks.history.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the points history.
 */
class HistoryTitleModel_ : RowModel<HistoryTitleModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_history
    override fun attributes(): List<Any?> = listOf()
}
