/*
 * Draws tooltip bubbles as full-width boxes outlined by RoundedArrowShape. The same shape is
 * passed to both shadow and background, so the shadow follows the arrow outline. TooltipContent
 * lets the caller shift the arrow through offset and tags its text for tests.
 * TooltipPercentageContent builds the same bubble without passing an arrow end padding.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.utils.shapes.RoundedArrowShape

/**
 * offset defaults to dimens.space4 and is handed to RoundedArrowShape as arrowEndPadding. testTag
 * goes on the inner Text, not on the Box.
 */
@Composable
fun TooltipContent(
    tooltipText: String,
    offset: Dp = dimens.space4,
    testTag: String,
) {
    val arrowShape = RoundedArrowShape(
        arrowWidth = dimens.space4,
        arrowHeight = dimens.space2,
        cornerRadius = dimens.cornerRadius,
        arrowEndPadding = offset
    )

    // The horizontal padding comes before shadow and background, so both are inset by
    // paddingMedium and the drawn bubble is narrower than the full width the Box claims.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimens.paddingMedium)
            .shadow(dimens.space1, arrowShape)
            .background(colors.surfaceVariant, arrowShape)
            // Merges the tooltip text into a single accessibility node
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopCenter
    ) {
        // The text padding of space4 vertical and space2 horizontal sits inside the arrow-shaped
        // background.
        Text(
            text = tooltipText,
            style = body3Regular,
            color = neutralGrey,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(
                    vertical = dimens.space4,
                    horizontal = dimens.space2
                )
                .testTag(testTag)
        )
    }
}

/**
 * Same bubble as TooltipContent, but the arrow shape is built without arrowEndPadding and the Text
 * gets no test tag.
 */
@Composable
fun TooltipPercentageContent(
    tooltipText: String,
    percentage: Long
) {
    val arrowShape = RoundedArrowShape(
        arrowWidth = dimens.space4,
        arrowHeight = dimens.space2,
        cornerRadius = dimens.cornerRadius
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimens.paddingMedium)
            .shadow(dimens.space1, arrowShape)
            .background(colors.surfaceVariant, arrowShape)
            // Merges the tooltip text into a single accessibility node
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = tooltipText,
            style = body3Regular,
            color = neutralGrey,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(
                    vertical = dimens.space4, horizontal = dimens.space2
                )
        )
    }
}
