/*
 * Builds the product screen's bottom action row, with a quantity picker on the start side and a
 * filled cut-left button showing the formatted price. The caller owns the picker state and the
 * click handler, and `isEditItem` switches the button between update and add wording. The two
 * children are placed by a `ConstraintSet` whose refs match them through `layoutId` strings. The
 * set is built once and remembered. A preview renders the row at quantity one and zero price.
 */
package com.mobile.potbelly.compose.menu.product.cta

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledButtonBoolean
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledCutLeftButton
import com.mobile.potbelly.compose.utils.quantity.QuantityPicker
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
fun QuantityPickerAndSubmitButton(
    pickerState: QuantityPickerState,
    productPrice: Double,
    isEditItem: Boolean,
    onAddProductToBagClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembering keeps one `ConstraintSet` across recompositions; its ref names must equal the
    // `layoutId` strings given to both children below.
    val constraintSet = remember { decoupledConstraint() }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = dimens.space1)
            .background(colors.background, RectangleShape)
            .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall)
    ) {
        // If this id differed from the ref in `decoupledConstraint`, the picker would get no
        // constraints.
        QuantityPicker(pickerState, Modifier.layoutId("quantityPicker"))

        PotbellyFilledCutLeftButton(
            Modifier
                .padding(start = dimens.spacingSmall)
                .layoutId("addToBagButton"),
            stringResource(
                if (isEditItem) R.string.update_to_bag else R.string.add_to_bag,
                productPrice.toCurrencyString()
            ),
            onAddProductToBagClicked,
            shared = PotbellyFilledButtonBoolean().copy(enabled = true),
            testTag = if (isEditItem) "update_to_bag_button" else "add_to_bag_button"
        )
    }
}

@Preview
@Composable
private fun ProductCustomizationQuantityPickerAddToBagRowPreview() {
    PotbellyUITheme {
        QuantityPickerAndSubmitButton(
            pickerState = QuantityPickerState(uniqueId = mutableStateOf(""), quantity = mutableStateOf(1)),
            productPrice = 0.0,
            isEditItem = false,
            onAddProductToBagClicked = {}
        )
    }
}

// Quantity picker keeps its preferred width on the start side; the button fills the rest of the row.
private fun decoupledConstraint(): ConstraintSet {
    return ConstraintSet {
        val quantityPicker = createRefFor("quantityPicker")
        val addToBagButton = createRefFor("addToBagButton")

        // Linking the picker's top and bottom to the button's, together with `fillToConstraints`
        // height, makes the picker exactly as tall as the button.
        constrain(quantityPicker) {
            start.linkTo(parent.start)
            top.linkTo(addToBagButton.top)
            bottom.linkTo(addToBagButton.bottom)
            width = Dimension.preferredWrapContent
            height = Dimension.fillToConstraints
        }

        // Spanning from the picker's end to the parent's end with `fillToConstraints` width gives
        // the button all remaining horizontal space.
        constrain(addToBagButton) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(quantityPicker.end)
            width = Dimension.fillToConstraints
            height = Dimension.preferredWrapContent
        }
    }
}
