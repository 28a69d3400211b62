/*
 * Shows how many points are left before the next reward as one formatted title built from a string
 * resource.
 */
package com.mobile.potbelly.features.scan.models

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * How many points remain until the next free reward.
 */
class PointsModel_ : RowModel<PointsModel_>() {
    private var _pointReward: String? = null
    private var _pointsUntil: Int? = null

    fun pointReward(pointReward: String) = set { _pointReward = pointReward }
    fun pointsUntil(pointsUntil: Int) = set { _pointsUntil = pointsUntil }

    override fun title(): CharSequence? = null
    /**
     * The count, turned to text, fills the first placeholder and the reward name the second, so 40
     * and a reward name read in that order.
     */
    override fun title(context: Context): CharSequence? = context.getString(R.string.perks_s_until_your_next_free_s, _pointsUntil.toString(), _pointReward)
    override fun attributes(): List<Any?> = listOf(_pointReward, _pointsUntil)
}
