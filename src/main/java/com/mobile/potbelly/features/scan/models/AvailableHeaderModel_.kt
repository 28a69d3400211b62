package com.mobile.potbelly.features.scan.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the perks the user can use.
 */
class AvailableHeaderModel_ : RowModel<AvailableHeaderModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_rewards_header
    override fun attributes(): List<Any?> = listOf()
}
