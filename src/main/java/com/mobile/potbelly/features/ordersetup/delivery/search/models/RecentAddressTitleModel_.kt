/*
 * A fixed heading: title() is null and titleRes() names R.string.recent_addresses, so there is no
 * per-row data and attributes() is empty.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the recent addresses.
 */
class RecentAddressTitleModel_ : RowModel<RecentAddressTitleModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.recent_addresses
    override fun attributes(): List<Any?> = listOf()
}
