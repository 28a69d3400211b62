/*
 * Shows a location tooltip card whose title and description come from the tooltip type held in a
 * LocationTooltipState. The card is a column of title, description and an OK button inside a
 * RoundedArrowShape, which also bounds its shadow and background. Pressing OK hands the current
 * tooltip type to the state's onClickLocationTooltip callback, leaving any response to whoever
 * supplied it.
 */
package com.mobile.potbelly.compose.menu.product.options.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.categories.LocationTooltipState
import com.mobile.potbelly.compose.menu.categories.LocationTooltipType
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import com.mobile.potbelly.compose.utils.shapes.RoundedArrowShape

@Composable
@JvmName("LocationTooltipContent")
fun LocationTooltipContent(
    state: LocationTooltipState,
    contentWidth: Dp = dimens.space4,
    testTag: String,
) {
    // Only Onboarding and TooFar map to string resources; any other type gives an empty pair,
    // which the check below turns into no output.
    val (title, description) = when (state.locationTooltipType.value) {
        LocationTooltipType.Onboarding -> stringResource(R.string.location_tooltip_onboarding_title) to stringResource(R.string.location_tooltip_onboarding_description)
        LocationTooltipType.TooFar -> stringResource(R.string.location_tooltip_too_far_title) to stringResource(R.string.location_tooltip_too_far_description)
        else -> "" to ""
    }

    // Nothing is shown for a tooltip type without text.
    if (title.isNotEmpty() && description.isNotEmpty()) {
        // contentWidth is passed as the fourth argument, so callers that omit it get the
        // dimens.space4 default.
        val shape = RoundedArrowShape(
            dimens.cornerRadius,
            dimens.space2,
            dimens.space3,
            contentWidth,
        )
        // Padding comes before shadow and background, so both are inset by paddingMedium on each
        // side and follow the arrow outline; merging semantics lets accessibility services treat
        // the card's content as one element.
        Box(
            modifier = Modifier.wrapContentSize()
                .padding(horizontal = dimens.paddingMedium)
                .shadow(dimens.space1, shape)
                .background(colors.secondary, shape)
                .semantics(mergeDescendants = true) {},
        ) {
            Column(modifier = Modifier.padding(dimens.space2)) {
                Text(
                    text = title,
                    modifier = Modifier.testTag(testTag),
                    color = NeutralGrey,
                    textAlign = TextAlign.Start,
                    style = Body2Bold,
                )
                // Both texts carry the same testTag, so tests matching it find two nodes; the
                // button gets a suffixed tag, e.g. tooltip becomes tooltip_ok_button.
                Text(
                    text = description,
                    modifier = Modifier.testTag(testTag),
                    color = NeutralGrey,
                    textAlign = TextAlign.Start,
                    style = Body3Regular,
                )
                // The click lambda reads locationTooltipType.value when pressed, not at
                // composition, so the callback receives the type current at that moment.
                PrimaryButton(
                    modifier = Modifier.width(100.dp)
                        .padding(top = dimens.space2),
                    text = stringResource(R.string.cta_ok),
                    testTag = "${testTag}_ok_button",
                    onClick = {
                        state.onClickLocationTooltip.invoke(state.locationTooltipType.value)
                    },
                )
            }
        }
    }
}
