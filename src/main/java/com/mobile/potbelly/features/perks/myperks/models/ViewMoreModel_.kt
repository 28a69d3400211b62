package com.mobile.potbelly.features.perks.myperks.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * Shows all rewards, or only the first three again.
 */
class ViewMoreModel_ : RowModel<ViewMoreModel_>() {
    private var showMore: Boolean? = null
    private var listener: MyPerksOptionsCallbacks.Listener? = null

    fun showMore(showMore: Boolean) = set { this.showMore = showMore }
    fun listener(listener: MyPerksOptionsCallbacks.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = if (showMore == true) "View less" else "View more"
    override fun click(): View.OnClickListener? = listener?.let { l -> View.OnClickListener { l.onViewMore(showMore != true) } }
    override fun attributes(): List<Any?> = listOf(showMore)
}
