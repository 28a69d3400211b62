/*
 * Lists cards through SelectACardController, which calls back into onCardSelected when a card is
 * tapped, and offers a button for adding a new card. cards and selectedCard must be set before
 * buildSheet runs, because they are passed to the controller there.
 */
package com.mobile.potbelly.features.checkout.sheets

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.features.checkout.bottomsheets.SelectACardController

/** The cards to pay with, the chosen one marked, and adding a new one. */
class SelectCardSheet : FormSheet(), SelectACardController.OptionListener {

    interface Listener {
        fun onCreditCardSelected(creditCard: CardInfo)
        fun onAddNewCardClicked()
    }

    var cards: List<CardInfo> = emptyList()
    var selectedCard: CardInfo? = null
    var listener: Listener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.legacy_select_card))
        setList(SelectACardController(cards, selectedCard, this))
        setButton(getString(R.string.checkout_add_credit_debit_card)) {
            listener?.onAddNewCardClicked()
            true
        }
    }

    override fun onCardSelected(card: CardInfo) {
        listener?.onCreditCardSelected(card)
        // Choosing a card reports it and then closes the sheet itself, whereas the add button only
        // yields true to setButton.
        dismiss()
    }
}
