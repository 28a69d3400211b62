/*
 * Lists the given cards for picking one and marks the card equal to selectedCard. Taps go to the
 * optional listener, and without a listener they do nothing.
 */
package com.mobile.potbelly.features.checkout.bottomsheets

import android.view.View
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.features.checkout.models.CardModel
import com.airbnb.epoxy.AsyncEpoxyController

class SelectACardController(
    val cards: List<CardInfo>?,
    val selectedCard: CardInfo?,
    val optionListener: OptionListener? = null
) : AsyncEpoxyController(
    true
) {

    override fun buildModels() {

        // Ids follow list position. Selection uses equals, so a null selectedCard marks no card,
        // and equal cards would all be marked.
        cards?.forEachIndexed { index, card ->
            CardModel()
                .id("card$index")
                .card(card)
                .selected(card == selectedCard)
                .clickListener(View.OnClickListener { optionListener?.onCardSelected(card) })
                .addTo(
                    this
                )
        }

    }

    interface OptionListener {

        fun onCardSelected(card: CardInfo)

    }

}
