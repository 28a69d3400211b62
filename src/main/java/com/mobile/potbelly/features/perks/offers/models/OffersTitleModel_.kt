package com.mobile.potbelly.features.perks.offers.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the offers.
 */
class OffersTitleModel_ : RowModel<OffersTitleModel_>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_offers_header
    override fun attributes(): List<Any?> = listOf()
}
