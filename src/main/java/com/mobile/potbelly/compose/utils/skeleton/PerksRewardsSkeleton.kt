/*
 * Placeholder layouts for loading rewards, built from SkeletonBox and SkeletonLine: a single
 * fixed-size shimmering card for available rewards, and an off-white column with a short bar above
 * three taller bars for coin rewards. Each layout remembers one shimmer brush and passes it to
 * every shape it draws.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.offWhite

/**
 * Skeleton for Available rewards
 */
@Composable
fun AvailableRewardsSkeleton(
    modifier: Modifier = Modifier,
) {
    // One brush is handed to the box, so SkeletonBox does not remember its own default brush.
    val shimmerBrush = rememberSkeletonShimmerBrush()

    // The medium padding lies outside the box, so the row is 174 dp plus twice spacingMedium tall.
    Row(modifier = modifier.fillMaxWidth().padding(dimens.spacingMedium)) {
        SkeletonBox(
            modifier = Modifier.width(250.dp).height(174.dp),
            height = 174.dp,
            brush = shimmerBrush,
            width = 250.dp,
        )
    }
}

@Composable
fun CoinRewardsSkeleton(modifier: Modifier = Modifier) {
    // All four lines share this brush instead of each remembering its own default one.
    val shimmer = rememberSkeletonShimmerBrush()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(offWhite)
    ) {
        Spacer(modifier = Modifier.height(dimens.spacingMedium))
        // Padding is applied before the height that SkeletonLine adds, so the shaded bar is 18 dp
        // tall with spacingLarge around it, and the row takes 18 dp plus twice spacingLarge.
        SkeletonLine(modifier = Modifier.fillMaxWidth().padding(dimens.spacingLarge), brush = shimmer, height = 18.dp)
        SkeletonLine(modifier = Modifier.fillMaxWidth().padding(dimens.spacingLarge), brush = shimmer, height = 90.dp)
        SkeletonLine(modifier = Modifier.fillMaxWidth().padding(dimens.spacingLarge), brush = shimmer, height = 90.dp)
        SkeletonLine(modifier = Modifier.fillMaxWidth().padding(dimens.spacingLarge), brush = shimmer, height = 90.dp)
    }
}
