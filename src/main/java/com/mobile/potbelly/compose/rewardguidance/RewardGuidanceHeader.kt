/*
 * Draws a green header that shows the user's place in a multi-step reward flow.
 * RewardGuidanceHeader works out the label for the current step from StepConfig, falling back to
 * string resources when no label is given. It then either shows that label centered or passes it
 * to ProgressHeader. ProgressHeader lays out one StepCircle per step, with a ConnectorLine between
 * neighbours and the label underneath. Each StepCircle animates between inactive and active over
 * 300 ms, fading in a white fill while its number shifts from white to green.
 */
package com.mobile.potbelly.compose.rewardguidance

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.getDimens
import androidx.compose.ui.graphics.Color

/**
 * Renders the header strip for reward guidance screens.
 *
 * - With circles: shows step circles, connector lines and the current step label
 * - Without circles: shows a centered label
 */
@Composable
fun RewardGuidanceHeader(
    currentStep: Int,
    stepConfig: StepConfig,
    modifier: Modifier = Modifier,
) {
    val labels = stepConfig.labels
    // currentStep is 1-based, so it is converted to a 0-based list index; an index outside labels
    // gives null from getOrNull, which orEmpty turns into an empty string.
    val index = currentStep - 1

    // Label for currently active step
    val baseLabel = labels.getOrNull(index).orEmpty()
    // A missing or empty label falls back by parity of the 0-based index: step 1 (index 0) gets
    // the pick-item text, step 2 (index 1) gets review, and step 3 (index 2) gets pick-item again.
    val currentLabel = baseLabel.ifEmpty {
        if (index % 2 == 0) {
            stringResource(R.string.rewards_guidance_pick_item)
        } else {
            stringResource(R.string.rewards_guidance_review)
        }
    }

    // Accessibility description
    val contentDescription =
        if (stepConfig.showCircles) {
            // The format arguments are, in order, the 1-based current step, the total number of
            // steps and the resolved label.
            stringResource(
                R.string.rewards_guidance_step_progress,
                currentStep,
                stepConfig.totalSteps,
                currentLabel,
            )
        } else {
            // Single-step layout
            labels.firstOrNull() ?: stringResource(R.string.rewards_guidance_title)
        }

    // The semantics modifier with mergeDescendants groups the whole header into one accessibility
    // node carrying the description built above, so screen readers announce the header as a unit.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Green)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
    ) {
        // This branch uses only the resolved label, so currentStep affects it only through which
        // label is picked.
        if (!stepConfig.showCircles) {

            // Single-step screen — centered label
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getDimens().space4),
                contentAlignment = Alignment.Center,
            ) {
                // Long labels wrap to at most two lines and are then cut with an ellipsis.
                Text(
                    text = currentLabel,
                    color = White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Body1Regular,
                )
            }
        } else {
            // Step circles with the current step label
            ProgressHeader(
                currentStep = currentStep,
                totalSteps = stepConfig.totalSteps,
                currentStepLabel = currentLabel,
            )
        }
    }
}

@Composable
fun ProgressHeader(
    currentStep: Int,
    totalSteps: Int,
    currentStepLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = getDimens().paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For totalSteps = 3 this emits circle, line, circle, line, circle. A totalSteps of
            // zero or less gives an empty range and no circles. A currentStep outside
            // 1..totalSteps leaves every circle inactive.
            for (i in 1..totalSteps) {
                StepCircle(i, active = i == currentStep)
                if (i < totalSteps) {
                    ConnectorLine()
                }
            }
        }

        Text(
            text = currentStepLabel,
            modifier = Modifier.padding(top = getDimens().paddingSmall),
            color = White,
            style = Body1Regular,
        )
    }
}

@Composable
fun StepCircle(
    index: Int,
    active: Boolean,
    modifier: Modifier = Modifier,
) {
    val dimens = getDimens()

    // animateFloatAsState starts at its first target, so a circle is drawn in its final state on
    // first composition and animates only when active later changes.
    val activeProgress by animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(300),
        label = "StepCircleActiveFraction",
    )

    // Fraction 0 gives transparent and fraction 1 gives White, so an inactive circle ends clear and
    // an active one at White.
    val fillColor = lerp(
        start = Color.Transparent,
        stop = White,
        fraction = activeProgress,
    )

    // The number fades from White to Green as the fill turns white, so it stays readable against
    // the fill; at a fraction of 0.5 both colors are halfway.
    val textColor = lerp(
        start = White,
        stop = Green,
        fraction = activeProgress,
    )

    val description =
        if (active) {
            stringResource(R.string.rewards_guidance_current_step, index)
        } else {
            stringResource(R.string.rewards_guidance_step, index)
        }

    Box(
        modifier = modifier
            .sizeIn(minWidth = dimens.space6, minHeight = dimens.space6)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            // Using the smaller side keeps the circle inside a non-square box. sizeIn sets only a
            // minimum of space6, so the padded text can make the box larger.
            val radius = this@Canvas.size.minDimension / 2f
            val circleCenter = Offset(x = this@Canvas.size.width / 2f, y = this@Canvas.size.height / 2f)

            // Outline ring
            drawCircle(
                color = White,
                radius = radius,
                center = circleCenter,
                style = Stroke(width = dimens.borderWidth1.toPx()),
            )

            // A fully inactive circle skips the fill and keeps only the ring.
            if (activeProgress > 0f) {
                // The ring's stroke is centered on radius, so half its width lies inside it;
                // shrinking by half the stroke width makes the fill stop at the ring's inner edge.
                val innerRadius = radius - (dimens.borderWidth1.toPx() / 2f)
                drawCircle(
                    color = fillColor.copy(alpha = activeProgress),
                    radius = innerRadius,
                    center = circleCenter,
                )
            }
        }

        Text(
            text = index.toString(),
            modifier = Modifier.padding(dimens.paddingSmall),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Body2Bold,
        )
    }
}

@Composable
fun ConnectorLine(modifier: Modifier = Modifier) {
    val dimens = getDimens()

    // The canvas is space4 wide and borderWidth1 high, and the line is drawn along its vertical
    // middle with a stroke equal to that height, so it fills the canvas.
    Canvas(
        modifier = modifier
            .size(width = dimens.space4, height = dimens.borderWidth1),
    ) {
        // The canvas width is used as the end x, so the line runs edge to edge.
        val stroke = this@Canvas.size.width
        val centerY = this@Canvas.size.height / 2f

        drawLine(
            color = Color.LightGray,
            start = Offset(x = 0f, y = centerY),
            end = Offset(x = stroke, y = centerY),
            strokeWidth = dimens.borderWidth1.toPx(),
        )
    }
}


/**
 * All three previews render the header at step 1 and differ only in the arguments passed to
 * StepConfigGenerator.generate, whose result decides whether circles or a centered label appear.
 */
@Composable
fun Preview_OneCustomizableItem() {
    RewardGuidanceHeader(
        currentStep = 1,
        stepConfig = StepConfigGenerator.generate(1, 0, 0),
    )
}

@Composable
fun Preview_TwoCustomizableItems() {
    RewardGuidanceHeader(
        currentStep = 1,
        stepConfig = StepConfigGenerator.generate(2, 0, 0),
    )
}

@Composable
fun Preview_OneSimpleItem() {
    RewardGuidanceHeader(
        currentStep = 1,
        stepConfig = StepConfigGenerator.generate(0, 1, 0),
    )
}
