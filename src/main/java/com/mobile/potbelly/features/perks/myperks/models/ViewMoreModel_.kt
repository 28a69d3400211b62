/*
 * Builds the toggle row under the rewards list. Its title follows the current expanded state, and
 * a tap asks the listener for the opposite state.
 */
package com.mobile.potbelly.features.perks.myperks.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * Shows all rewards, or only the first three again.
 */
class ViewMoreModel_ : RowModel<ViewMoreModel_>() {
    private var _showMore: Boolean? = null
    private var _listener: MyPerksOptionsCallbacks.Listener? = null

    fun showMore(showMore: Boolean) = set { _showMore = showMore }
    fun listener(listener: MyPerksOptionsCallbacks.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = if (_showMore == true) "View less" else "View more"
    /**
     * Sends the state to switch to. While expanded (true) a tap sends false; otherwise, including
     * when unset, it sends true.
     */
    override fun click(): View.OnClickListener? = _listener?.let { l -> View.OnClickListener { l.onViewMore(_showMore != true) } }
    override fun attributes(): List<Any?> = listOf(_showMore)
}
