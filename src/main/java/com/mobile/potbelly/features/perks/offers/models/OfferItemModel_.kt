package com.mobile.potbelly.features.perks.offers.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.user.UserOffer

/**
 * One offer: its header, text and picture.
 */
class OfferItemModel_ : RowModel<OfferItemModel_>() {
    private var _offer: UserOffer? = null

    fun offer(offer: UserOffer) = set { _offer = offer }

    override fun title(): CharSequence? = _offer?.header
    override fun text(): CharSequence? = _offer?.body
    override fun imageUrl(): String? = _offer?.imageUrl
    override fun attributes(): List<Any?> = listOf(_offer)
}
