package com.mobile.potbelly.features.perks.offers.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.user.UserOffer

/**
 * One offer: its header, text and picture.
 */
class OfferItemModel_ : RowModel<OfferItemModel_>() {
    private var offer: UserOffer? = null

    fun offer(offer: UserOffer) = set { this.offer = offer }

    override fun title(): CharSequence? = offer?.header
    override fun text(): CharSequence? = offer?.body
    override fun imageUrl(): String? = offer?.imageUrl
    override fun attributes(): List<Any?> = listOf(offer)
}
