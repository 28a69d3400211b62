/*
 * Builds the offers Epoxy list: a title row, one row per offer keyed by its index, and a footer
 * row. Setting offerItems requests a rebuild. With null or empty offers, the list still shows the
 * title and footer.
 */
package com.mobile.potbelly.features.perks.offers

import com.mobile.potbelly.features.perks.offers.models.OfferItemModel_
import com.mobile.potbelly.features.perks.offers.models.OffersFooterModel_
import com.mobile.potbelly.features.perks.offers.models.OffersTitleModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.user.UserOffer

class PerksOffersController : AsyncEpoxyController(true) {

    var offerItems: List<UserOffer>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        add(OffersTitleModel_().id("offerTitle"))

        offerItems
                ?.forEachIndexed { index, offerItem ->
                    OfferItemModel_()
                            .id("offer:$index")
                            .offer(offerItem)
                            .addTo(this)
                }

        // The footer is added last, after any offer rows.
        add(OffersFooterModel_().id("offerFooter"))
    }
}
