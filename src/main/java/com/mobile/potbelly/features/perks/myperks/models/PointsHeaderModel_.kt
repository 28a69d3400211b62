package com.mobile.potbelly.features.perks.myperks.models

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The member's points towards the next reward.
 */
class PointsHeaderModel_ : RowModel<PointsHeaderModel_>() {
    private var points: Int? = null
    private var pointsMax: Int? = null
    private var rewardType: String? = null

    fun points(points: Int) = set { this.points = points }
    fun pointsMax(pointsMax: Int) = set { this.pointsMax = pointsMax }
    fun rewardType(rewardType: String) = set { this.rewardType = rewardType }

    override fun title(): CharSequence? = null
    override fun title(context: Context): CharSequence? = context.getString(R.string.perks_d_points, if ((pointsMax ?: 0) > 0) "$points / $pointsMax" else points.toString())
    override fun text(): CharSequence? = rewardType
    override fun attributes(): List<Any?> = listOf(points, pointsMax, rewardType)
}
