/*
 * Turns reward quantities into the ordered step labels of a guidance flow and wraps them in a
 * StepConfig whose totalSteps always equals the label count. It reads string resources, so it must
 * be called during composition.
 */
package com.mobile.potbelly.compose.rewardguidance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R

object StepConfigGenerator {
    @Composable
    fun generate(freeQuantity: Int, freeToppingsQuantity: Int, buyQuantity: Int = 0): StepConfig {
        return when {
            // Flow: bought items, each followed by a review step
            buyQuantity > 0 -> {
                val steps = buildList {
                    for (i in 1 .. buyQuantity) {
                        val selectItemLabel = if (buyQuantity == 1) stringResource(R.string.rewards_guidance_pick_item) else stringResource(R.string.rewards_guidance_pick_item_number, i)
                        add(selectItemLabel)
                        add(stringResource(R.string.rewards_guidance_review))
                    }
                }

                StepConfig(steps.size, steps)
            }
            // Flow: Only one item selection
            freeQuantity == 0 && freeToppingsQuantity == 1 -> StepConfig(1, listOf(stringResource(R.string.rewards_guidance_title)), false)
            else -> {
                // Free items come first, each followed by a customize step, then toppings are
                // numbered on from them: freeQuantity 2 and toppings 1 give five labels ending in
                // pick item 3, while both zero give an empty list.
                val steps = buildList {
                    for (i in 1 .. freeQuantity) {
                        val selectItemLabel = if (freeQuantity == 1 && freeToppingsQuantity == 0) stringResource(R.string.rewards_guidance_title) else stringResource(R.string.rewards_guidance_pick_item_number, i)

                        add(selectItemLabel)
                        add(stringResource(R.string.rewards_guidance_customize_it))
                    }

                    for (i in 0 until freeToppingsQuantity) {
                        add(stringResource(R.string.rewards_guidance_pick_item_number, freeQuantity + i + 1))
                    }
                }

                StepConfig(steps.size, steps)
            }
        }
    }
}
