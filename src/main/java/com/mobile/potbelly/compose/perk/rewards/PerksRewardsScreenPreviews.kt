/*
 * Small composables that draw reward cards and their loading skeletons with fixed preview data and
 * no-op click handlers, plus a spacer sized by the shared height dimension. None of them takes
 * parameters, so each can be drawn on its own.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.utils.preview.perks.getAvailableRewardsItemPreviewData1
import com.mobile.potbelly.compose.utils.preview.perks.getCoinRewardsItemPreviewData1
import com.mobile.potbelly.compose.utils.skeleton.AvailableRewardsSkeleton
import com.mobile.potbelly.compose.utils.skeleton.CoinRewardsSkeleton
import androidx.compose.foundation.layout.Spacer

@Composable
fun SpacerContent() {
    // An empty Spacer has no size of its own, so padding h on every side gives it 2h in each
    // direction; for example, h of 8.dp gives a 16.dp square.
    Spacer(modifier = Modifier.padding(getDimens().h))
}

@Composable
fun CoinRewardsItemPreview() {
    CoinRewardsItemCard(
        coinRewardsItem = getCoinRewardsItemPreviewData1(),
        onItemClick = {},
        eventTag = "coin_rewards_item_card",
        index = 0
    )
}

@Composable
fun AvailableRewardsPreview() {
    AvailableRewardsCard(
        availableRewardsItem = getAvailableRewardsItemPreviewData1(),
        onItemClick = {},
        eventTag = "available_rewards_card"
    )
}

@Composable
fun CoinRewardsSkeletonContent() {
    CoinRewardsSkeleton()
}

@Composable
fun AvailableRewardsSkeletonContent() {
    AvailableRewardsSkeleton()
}
