package com.mobile.potbelly.features.perks.offers.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The terms line under the offers.
 */
class OffersFooterModel_ : RowModel<OffersFooterModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_terms_of_use
    override fun attributes(): List<Any?> = listOf()
}
