/*
 * Holds composable content as single object-level values: two LazyItemScope blocks and a preview
 * of RewardGuidanceScreen. The preview builds a RewardGuidanceUIModel from two identical sample
 * category-to-product maps and their matching location-id lists, then renders the screen with
 * no-op callbacks.
 */
package com.mobile.potbelly.compose.rewardguidance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.green
import menu.MenuLocationId

/**
 * Each member is an immutable val, so every read returns the same lambda instance. The preview
 * calls getOrThrow, so if RewardGuidanceUIModel.create reports failure for the sample data, the
 * preview throws instead of rendering.
 */
internal object `ComposableSingletons$RewardGuidanceScreenKt` {

    /**
     * Places a small spacer above a green bold prompt to select a product, with small padding
     * below the prompt.
     */
    internal val `lambda$979126763`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimens.spacingSmall))
        Text(
            "Select a product",
            modifier = Modifier.padding(bottom = dimens.spacingSmall),
            color = green,
            style = body1Bold
        )
    }

    /**
     * Adds only a small vertical gap, the same height as the spacer that opens the prompt item.
     */
    internal val `lambda$-353426782`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimens.spacingSmall))
    }

    // Preview content built from sample menu data.
    internal val `lambda$-1588197879`: @Composable () -> Unit = {
        val fakeSport = RewardGuidanceUIModel.MenuCategory(
            "sandwiches",
            "Sandwiches"
        )
        val turkeySandwich = RewardGuidanceUIModel.MenuProduct(
            MenuLocationId.SANDWICHES_MENU_LOCATION_ID,
            MenuLocationId.SANDWICHES_MENU_LOCATION_ID,
            "Turkey Sandwich",
            false
        )
        val hamSandwich = RewardGuidanceUIModel.MenuProduct(
            MenuLocationId.DELIS_MENU_LOCATION_ID,
            MenuLocationId.DELIS_MENU_LOCATION_ID,
            "Ham Sandwich",
            false
        )
        val sportSandwiches = mapOf(fakeSport to listOf(turkeySandwich, hamSandwich))
        val state = RewardGuidanceUIModel.create(
            listOf(
                listOf(MenuLocationId.SANDWICHES_MENU_LOCATION_ID, MenuLocationId.DELIS_MENU_LOCATION_ID),
                listOf(MenuLocationId.SANDWICHES_MENU_LOCATION_ID, MenuLocationId.DELIS_MENU_LOCATION_ID)
            ),
            listOf(sportSandwiches, sportSandwiches)
        ).getOrThrow()
        RewardGuidanceScreen(state, {}, {}, {})
    }
}
