/*
 * Draws the lower part of a reorder card: the list of ordered products, then an add-to-bag button,
 * both fed by one ReorderItemState. Both accessibility descriptions are built from state.title,
 * and that value is read during composition, so a title change recomposes both descriptions.
 */
package com.mobile.potbelly.compose.menu.reorder

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState

class ReorderItemConstraintLayout6(
    private val state: ReorderItemState
) {
    @SuppressLint("UnnecessaryLambdaCreation")
    @Composable
    operator fun invoke() {
        // The products list is inset by the medium padding on its end and bottom edges only, with
        // none at the start or top.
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
        // The default button state is copied with isEnabled forced to true, so the default value
        // cannot make the button disabled.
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
