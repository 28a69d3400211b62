/*
 * Draws a cart item's quantity stepper: a rounded, gold-bordered background behind a minus button,
 * the quantity text and a plus button. A ConstraintSet built once by decoupledConstraints
 * positions them. Clicks go to CounterButtonsCallbacks. CounterButtonsBooleanState picks which
 * buttons are enabled, what their labels show and the background colour. Each child finds its
 * constraints through a layoutId string, so the ids used in CounterButtons and in
 * decoupledConstraints must match exactly, or that child gets no constraints.
 */
package com.mobile.potbelly.compose.cart.itemslist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import dimens.Dimensions

/**
 * Counter that allows the user to control the quantity of its current cart section item.
 */
@Composable
fun CounterButtons(
    modifier: Modifier = Modifier,
    testTag: String,
    quantity: Int,
    callbacks: CounterButtonsCallbacks,
    booleanState: CounterButtonsBooleanState = CounterButtonsBooleanState(),
    minusContentDescription: String,
    plusContentDescription: String,
    buttonTextStyle: TextStyle = Body3Bold
) {
    // Copies dimens into a local so that the lambda given to remember and the modifiers below use
    // the same value.
    val dimens = dimens
    // remember has no keys, so the ConstraintSet is built on the first composition and kept
    // afterwards, even if dimens later changes.
    val constraints = remember {
        decoupledConstraints(dimens)
    }

    ConstraintLayout(constraints, modifier = modifier) {
        // The background has no content; its size comes only from the fillToConstraints rules in
        // decoupledConstraints.
        Box(
            modifier = Modifier
                .layoutId("background")
                .shadow(
                    elevation = dimens.space1,
                    shape = RoundedCornerShape(dimens.cornerRadius)
                )
                .border(
                    width = dimens.borderWidth,
                    color = Gold,
                    shape = RoundedCornerShape(dimens.cornerRadius)
                )
                .background(
                    color = if (booleanState.useWhiteBackground) {
                        White
                    } else {
                        Gold
                    },
                    shape = RoundedCornerShape(dimens.cornerRadius)
                )
        )

        TextButton(
            modifier = Modifier
                .layoutId("minusButton")
                .semantics(mergeDescendants = true) {
                    this.contentDescription = minusContentDescription
                    if (!booleanState.isReduceEnabled) {
                        disabled()
                    }
                }
                .testTag(tag = "${testTag}_minus_button"),
            contentPadding = PaddingValues(0.dp),
            onClick = { callbacks.reduceItemClicked() },
            enabled = booleanState.isReduceEnabled
        ) {
            Text(
                text = if (booleanState.isReduceEnabled) {
                    stringResource(R.string.cart_minus)
                } else {
                    " "
                },
                color = DarkGrey,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = buttonTextStyle
            )
        }

        // The quantity text is constrained across the full parent width, so it sits centred
        // between the buttons. It overlaps them, but it has no click handler, so taps still reach
        // the buttons.
        Text(
            text = quantity.toString(),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = buttonTextStyle,
            modifier = Modifier
                .wrapContentHeight()
                .testTag("${testTag}_quantity_text")
                .layoutId("quantityText")
        )

        // Unlike the minus button, no disabled() is added here; only the enabled parameter follows
        // isIncreaseEnabled.
        TextButton(
            modifier = Modifier
                .layoutId("plusButton")
                .semantics(mergeDescendants = true) {
                    this.contentDescription = plusContentDescription
                }
                .testTag(tag = "${testTag}_plus_button"),
            contentPadding = PaddingValues(0.dp),
            onClick = { callbacks.increaseItemClicked() },
            enabled = booleanState.isIncreaseEnabled
        ) {
            Text(
                text = if (booleanState.isIncreaseEnabled) {
                    stringResource(R.string.cart_plus)
                } else {
                    ""
                },
                color = DarkGrey,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = buttonTextStyle
            )
        }
    }
}

/**
 * Preview of the default look: both buttons enabled on a gold background.
 */
@Preview
@Composable
private fun CounterButtonsPreview() {
    PotbellyUITheme {
        CounterButtons(
            callbacks = CounterButtonsCallbacks({}, {}),
            modifier = Modifier,
            booleanState = CounterButtonsBooleanState(
                isIncreaseEnabled = true,
                isReduceEnabled = true
            ),
            quantity = 1,
            minusContentDescription = "minus",
            plusContentDescription = "plus",
            testTag = "counter"
        )
    }
}

/**
 * Preview of the white background with reduce disabled, so the minus slot shows blank.
 */
@Preview
@Composable
private fun CounterButtonsWhitePreview() {
    PotbellyUITheme {
        CounterButtons(
            callbacks = CounterButtonsCallbacks({}, {}),
            modifier = Modifier,
            booleanState = CounterButtonsBooleanState(
                isIncreaseEnabled = true,
                isReduceEnabled = false,
                useWhiteBackground = true
            ),
            quantity = 1,
            minusContentDescription = "minus",
            plusContentDescription = "plus",
            testTag = "counter"
        )
    }
}

/**
 * Builds the constraints for the four children. The ids passed to createRefFor must equal the
 * layoutId strings used in CounterButtons.
 */
private fun decoupledConstraints(
    dimens: Dimensions
): ConstraintSet = ConstraintSet {
    val background = createRefFor("background")
    val minusButton = createRefFor("minusButton")
    val quantityText = createRefFor("quantityText")
    val plusButton = createRefFor("plusButton")
    // The background spans both buttons and fills the parent vertically.
    constrain(background) {
        // The margins inset the background: it starts padding after the minus button's start and
        // ends padding before the plus button's end. It is also inset by paddingSmall at the top
        // and bottom.
        start.linkTo(minusButton.start, dimens.padding)
        end.linkTo(plusButton.end, dimens.padding)
        top.linkTo(parent.top, dimens.paddingSmall)
        bottom.linkTo(parent.bottom, dimens.paddingSmall)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(minusButton) {
        start.linkTo(parent.start)
        // Linking minus end to plus start, and plus start to minus end, gives the two-way link
        // that the horizontal chain below needs.
        end.linkTo(plusButton.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(quantityText) {
        start.linkTo(parent.start, dimens.spacing)
        end.linkTo(parent.end, dimens.spacing)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // The text fills the space between the parent edges less spacing on each side, but never
        // gets narrower than its own text, so a long quantity such as 100 is not squeezed.
        width = Dimension.fillToConstraints.atLeastWrapContent
        height = Dimension.fillToConstraints
    }
    constrain(plusButton) {
        start.linkTo(minusButton.end)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Spread splits the free width evenly before, between and after the buttons. For example, a
    // parent 120 wide with two buttons 30 wide leaves 60 free, so each of the three gaps is 20.
    createHorizontalChain(minusButton, plusButton, chainStyle = ChainStyle.Spread)
}
