package com.mobile.potbelly.features.checkout.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.domain.order.model.payment.CardInfo

/**
 * A saved card to pay with; the chosen one is marked.
 */
class CardModel : RowModel<CardModel>() {
    private var card: CardInfo? = null
    private var selected: Boolean? = null
    private var clickListener: View.OnClickListener? = null

    fun card(card: CardInfo) = set { this.card = card }
    fun selected(selected: Boolean) = set { this.selected = selected }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = card?.getDisplayName()
    override fun text(): CharSequence? = card?.let { "•••• " + it.getCardSuffix() + "  " + it.getFormattedExpiration() }
    override fun click(): View.OnClickListener? = clickListener
    override fun selected(): Boolean = selected == true
    override fun attributes(): List<Any?> = listOf(card, selected)
}
