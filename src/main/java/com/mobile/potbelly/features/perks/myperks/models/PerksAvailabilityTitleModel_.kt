/*
 * Builds the row that heads the rewards list. Its title comes from a string resource, and when the
 * member has no rewards a tap is passed to a PerksAvailabilityCallbacks listener to start an
 * order.
 */
package com.mobile.potbelly.features.perks.myperks.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the rewards; without rewards, tapping it starts an order.
 */
class PerksAvailabilityTitleModel_ : RowModel<PerksAvailabilityTitleModel_>() {
    private var _hasRewards: Boolean? = null
    private var _listener: PerksAvailabilityCallbacks.Listener? = null

    fun hasRewards(hasRewards: Boolean?) = set { _hasRewards = hasRewards }
    fun listener(listener: PerksAvailabilityCallbacks.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.perks_rewards_header
    /**
     * A null _hasRewards counts as having no rewards, so the row is still tappable. With true, or
     * with no listener set, click() returns null.
     */
    override fun click(): View.OnClickListener? = _listener?.takeIf { _hasRewards != true }?.let { l -> View.OnClickListener { l.onStartOrderClicked() } }
    override fun attributes(): List<Any?> = listOf(_hasRewards)
}
