/*
 * Row model whose title is built from a context when shown rather than stored: the points still
 * needed and the perk's name fill a string resource.
 */
package com.mobile.potbelly.features.cart.models

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** How many points the member still needs for the next reward. */
class PointsThresholdModel_ : RowModel<PointsThresholdModel_>() {
    private var perksText: String? = null
    private var pointsNeeded = 0

    fun perksText(perksText: String) = set { this.perksText = perksText }
    fun pointsNeeded(pointsNeeded: Int) = set { this.pointsNeeded = pointsNeeded }

    override fun title(): CharSequence? = null
    /**
     * With pointsNeeded 20 the inner string gets "20" as text, and that result plus perksText, or
     * "" when unset, fill the outer string.
     */
    override fun title(context: Context): CharSequence? = context.getString(
        R.string.perks_s_until_your_next_free_s,
        context.getString(R.string.perks_d_points, pointsNeeded.toString()),
        perksText.orEmpty()
    )
    override fun attributes(): List<Any?> = listOf(perksText, pointsNeeded)
}
