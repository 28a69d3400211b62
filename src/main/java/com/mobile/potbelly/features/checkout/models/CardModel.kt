/*
 * Shows a saved card as a row: its display name is the title, and the text is four bullets, the
 * card's suffix and its formatted expiration. The attributes list the card and the selection but
 * not the listener.
 */
package com.mobile.potbelly.features.checkout.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.domain.order.model.payment.CardInfo

/**
 * A saved card to pay with; the chosen one is marked.
 */
class CardModel : RowModel<CardModel>() {
    private var _card: CardInfo? = null
    private var _selected: Boolean? = null
    private var _clickListener: View.OnClickListener? = null

    fun card(card: CardInfo) = set { _card = card }
    fun selected(selected: Boolean) = set { _selected = selected }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _card?.getDisplayName()
    override fun text(): CharSequence? = _card?.let { "•••• " + it.getCardSuffix() + "  " + it.getFormattedExpiration() }
    override fun click(): View.OnClickListener? = _clickListener
    /**
     * An unset selection counts as not selected.
     */
    override fun selected(): Boolean = _selected == true
    override fun attributes(): List<Any?> = listOf(_card, _selected)
}
