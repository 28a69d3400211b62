/*
 * Turns the list of how-perks-works card configs into Epoxy models, one card per entry and none
 * when the list is null. The true constructor flag turns on asynchronous model building.
 */
package com.mobile.potbelly.features.perks.guest

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.features.perks.guest.cards.HowPerksWorkCardModel
import com.mobile.potbelly.data.network.model.config.HowPerksWorkCardConfig

class PerksHowPerksWorksController : AsyncEpoxyController(true) {

    var howPerksWorksItemCards: List<HowPerksWorkCardConfig>? = null
        set(value) {
            field = value
            // Every assignment schedules a rebuild, even if the new list equals the old one.
            requestModelBuild()
        }

    override fun buildModels() {
        howPerksWorksItemCards?.forEachIndexed { index, howPerksWorksItemCardConfig ->
            val howPerksWorkCard = HowPerksWorkCardModel()
            // IDs are based on position, so the third card becomes howPerksWork:2, and diffing
            // matches cards by index rather than by content.
            howPerksWorkCard.id("howPerksWork:$index")
            howPerksWorkCard.itemCard(howPerksWorksItemCardConfig)
            add(howPerksWorkCard)
        }
    }
}
