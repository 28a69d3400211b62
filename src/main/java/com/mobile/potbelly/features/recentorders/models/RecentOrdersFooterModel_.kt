/*
 * A perks row under the order history. Its label comes from a string resource rather than from
 * title(), and a tap calls openPerksGuest.
 */
package com.mobile.potbelly.features.recentorders.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * Under the orders: a way to the perks screen.
 */
class RecentOrdersFooterModel_ : RowModel<RecentOrdersFooterModel_>() {
    private var _listener: RecentOrdersFooter.Listener? = null

    fun listener(listener: RecentOrdersFooter.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks
    /**
     * Without a listener the row has no click.
     */
    override fun click(): View.OnClickListener? = _listener?.let { l -> View.OnClickListener { l.openPerksGuest() } }
    override fun attributes(): List<Any?> = listOf()
}
