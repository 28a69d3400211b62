/*
 * Draws the same product list and enabled add-to-bag button as the layout body without a tracker,
 * but first writes contentTracker each time it runs. The products and the click handler come from
 * ReorderItemState, and its title fills the accessibility text of both the list and the button.
 */
package com.mobile.potbelly.compose.menu.reorder

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState

class ReorderItemConstraintLayout8(
    private val contentTracker: MutableState<Unit>,
    private val state: ReorderItemState
) {
    @Composable
    operator fun invoke() {
        // This write comes before any child is emitted, on every run of this body. The stored
        // value is always Unit, so only the write itself carries meaning.
        contentTracker.value = Unit
        val productsModifier = Modifier
            .testTag("products")
            .padding(
                end = dimens.paddingMedium,
                bottom = dimens.paddingMedium,
            )
        ProductItemsList(
            state = state,
            modifier = productsModifier,
            contentDescription = stringResource(R.string.products_in_order, state.title.value),
        )
        val addToBagText = stringResource(R.string.add_to_bag_cta)
        val onClickAddToBag = state.onClickAddToBag
        // isEnabled is set to true over the default, so the button is never built disabled by the
        // default state.
        val buttonState = defaultSmallThinPrimaryButtonBooleanState().copy(
            isEnabled = true
        )
        val addToBagDescription = stringResource(R.string.menu_reorder_add_to_bag_cta_ada, state.title.value)
        SmallThinPrimaryButton(
            modifier = Modifier.testTag("add_to_bag_button"),
            text = addToBagText,
            onClick = onClickAddToBag,
            testTag = "add_to_bag_button",
            booleanStateContainer = buttonState,
            contentDescription = addToBagDescription,
        )
    }
}
