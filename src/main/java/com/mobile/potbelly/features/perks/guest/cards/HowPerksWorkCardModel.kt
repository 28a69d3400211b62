/*
 * An Epoxy model that binds one carousel card's headline and body into the
 * item_how_perks_work_card layout.
 */
package com.mobile.potbelly.features.perks.guest.cards

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.config.HowPerksWorkCardConfig

/**
 * One "how perks work" card of the guest perks carousel: its headline and body.
 */
class HowPerksWorkCardModel : EpoxyModel<View>() {

    private var itemCard: HowPerksWorkCardConfig? = null

    fun itemCard(itemCard: HowPerksWorkCardConfig): HowPerksWorkCardModel {
        // onMutation is called before the change so that Epoxy can reject changes to a model that
        // has already been added.
        onMutation()
        this.itemCard = itemCard
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_how_perks_work_card

    /**
     * A null card clears both texts.
     */
    override fun bind(view: View) {
        (view.findViewById<View>(R.id.headline) as TextView).text = itemCard?.headline
        (view.findViewById<View>(R.id.body) as TextView).text = itemCard?.body
    }

    /**
     * Comparing the card lets Epoxy tell two models apart and rebind when the card's content
     * changes.
     */
    override fun equals(other: Any?): Boolean =
        other is HowPerksWorkCardModel && super.equals(other) && itemCard == other.itemCard

    /**
     * Combines the card's hash with the base hash, matching equals; a null card adds 0.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + (itemCard?.hashCode() ?: 0)
}
