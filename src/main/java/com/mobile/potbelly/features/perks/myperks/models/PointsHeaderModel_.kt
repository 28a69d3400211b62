/*
 * Builds the row showing the member's points, against a maximum when there is one, with the reward
 * type as its text.
 */
package com.mobile.potbelly.features.perks.myperks.models

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The member's points towards the next reward.
 */
class PointsHeaderModel_ : RowModel<PointsHeaderModel_>() {
    private var _points: Int? = null
    private var _pointsMax: Int? = null
    private var _rewardType: String? = null

    fun points(points: Int) = set { _points = points }
    fun pointsMax(pointsMax: Int) = set { _pointsMax = pointsMax }
    fun rewardType(rewardType: String) = set { _rewardType = rewardType }

    override fun title(): CharSequence? = null
    /**
     * A positive maximum gives a count such as "40 / 100". A null or zero maximum shows the points
     * alone, such as "40". The result fills the perks_d_points string.
     */
    override fun title(context: Context): CharSequence? = context.getString(R.string.perks_d_points, if ((_pointsMax ?: 0) > 0) "$_points / $_pointsMax" else _points.toString())
    override fun text(): CharSequence? = _rewardType
    override fun attributes(): List<Any?> = listOf(_points, _pointsMax, _rewardType)
}
