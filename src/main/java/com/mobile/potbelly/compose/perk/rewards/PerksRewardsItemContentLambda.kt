/*
 * Draws the available-reward card at each grid index, with padding based on its position and a
 * click handler that passes that reward to the screen state.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.resources.getDimens

class PerksRewardsItemContentLambda(
    private val items: List<AvailableRewardUIModel>,
    private val maxItemsInRow: Float,
    private val state: PerksRewardsState
) : @Composable (o0.m, Int) -> Unit {
    @Composable
    override fun invoke(scope: o0.m, index: Int) {
        val item = items[index]
        // Label plus index keeps tags distinct for rewards with the same label, so index 2
        // labelled Cookie gives available_rewards_card_Cookie_2.
        val tag = "available_rewards_card_${item.label}_$index"
        val paddingValues =
            getGridPaddingValues(index, getDimens(), maxItemsInRow)
        AvailableRewardsCard(
            modifier = l0.d_2.w(h2.n.b, paddingValues),
            item = item,
            onClick = remember(state, item) {
                // Keyed on state and item, so the action is rebuilt only when one of them changes.
                PerksRewardsSelectRewardAction(
                    state,
                    item
                )
            },
            tag = tag
        )
    }
}
