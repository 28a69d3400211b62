/*
 * A list row that shows the carousel title and all card headlines as its text.
 */
package com.mobile.potbelly.features.perks.myperks.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.perks.HowPerksWorksCards

/**
 * How perks work: the carousel's title and its cards' headlines.
 */
class HowPerksWorkModel_ : RowModel<HowPerksWorkModel_>() {
    private var _cards: HowPerksWorksCards? = null

    fun cards(cards: HowPerksWorksCards) = set { _cards = cards }

    override fun title(): CharSequence? = _cards?.title
    /**
     * Puts one headline on each line; with no cards the text is empty, and with no cards object
     * set it is null.
     */
    override fun text(): CharSequence? = _cards?.cards?.joinToString("\n") { it.headline }
    override fun attributes(): List<Any?> = listOf(_cards)
}
