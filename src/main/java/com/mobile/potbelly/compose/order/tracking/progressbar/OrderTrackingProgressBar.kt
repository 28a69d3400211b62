/*
 * Draws a three-step order tracker (created, preparing, ready) from the order held in
 * OrderTrackingProgressBarState, using two animated bars between three labelled checkbox columns.
 * The main composable maps the current order to an OrderTrackingProgress and turns it into two
 * fill targets of 0 or 1. ProgressBarCheckbox uses the same mapping to pick each step's icon,
 * crown, label weight and spoken description. Children carry layoutId strings that must match the
 * refs made in decoupledProgressBarConstraints, which pins the checkboxes to start, centre and end
 * and stretches each bar between neighbouring checkboxes. A null order renders like CREATED,
 * except that no crown appears.
 */
package com.mobile.potbelly.compose.order.tracking.progressbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.Cream
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.X3LargeSpace
import com.mobile.potbelly.compose.resources.X7LargeSpace
import com.mobile.potbelly.compose.resources.dimens
import dimens.progressBarHeight

@Composable
fun OrderTrackingProgressBar(
    state: OrderTrackingProgressBarState,
    modifier: Modifier = Modifier
) {
    // The first bar targets 1 once the order reaches PREPARING and stays full at READY. For
    // CREATED or a null order it targets 0. Both animations run over 600 ms, so a jump from
    // CREATED straight to READY fills the two bars at the same time, not one after the other.
    val preparingAnimation by animateFloatAsState(
        targetValue = when (state.order.value?.toOrderTrackingProgress()) {
            OrderTrackingProgress.PREPARING, OrderTrackingProgress.READY -> 1f
            else -> 0f
        },
        animationSpec = tween(600),
        label = "carouselCardHeight"
    )
    // The second bar targets 1 only at READY, so a change from READY back to PREPARING empties it
    // while the first bar stays full.
    val readyAnimation by animateFloatAsState(
        targetValue = if (state.order.value?.toOrderTrackingProgress() == OrderTrackingProgress.READY) 1f else 0f,
        animationSpec = tween(600),
        label = "carouselCardHeight"
    )

    // Remembering the set builds the constraints once for this composable, instead of again on
    // every recomposition caused by an order change.
    val constraintSet = remember { decoupledProgressBarConstraints() }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        val dimen = dimens.progressBarHeight

        // The animated value is read inside the lambda, so the indicator gets each new frame's
        // value when it calls the lambda. A zero gap, flat caps and an empty stop indicator draw
        // the segment as a plain filled strip over the cream track.
        LinearProgressIndicator(
            progress = { preparingAnimation },
            modifier = Modifier.height(dimen).layoutId("createPreparingProgress"),
            trackColor = Cream,
            color = Gold,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

        // This is a separate indicator with the same styling, so each segment between two
        // checkboxes can animate on its own.
        LinearProgressIndicator(
            progress = { readyAnimation },
            modifier = Modifier.height(dimen).layoutId("preparingReadyProgress"),
            trackColor = Cream,
            color = Gold,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

        // created
        ProgressBarCheckbox(
            progress = OrderTrackingProgress.CREATED,
            state = state,
            modifier = Modifier.wrapContentWidth().layoutId("orderCreatedCheckbox")
        )
        // preparing
        ProgressBarCheckbox(
            progress = OrderTrackingProgress.PREPARING,
            state = state,
            modifier = Modifier.layoutId("orderPreparingCheckbox")
        )
        // ready
        ProgressBarCheckbox(
            progress = OrderTrackingProgress.READY,
            state = state,
            modifier = Modifier.layoutId("orderReadyCheckbox")
        )
    }
}

@Composable
@Preview
fun OrderTrackingProgressBar_CreatedPreview() {
    // With a null order, both bars target 0, the preparing and ready steps show the unchecked
    // icon, no crown is drawn, and each checkbox announces the created state.
    val data = OrderTrackingProgressBarState(mutableStateOf(null)) {}
    OrderTrackingProgressBar(state = data)
}

@Composable
@Preview
fun OrderTrackingProgressBar_PreparingPreview() {
    val data = OrderTrackingProgressBarState(mutableStateOf(null)) {}
    OrderTrackingProgressBar(state = data)
}

@Composable
@Preview
fun OrderTrackingProgressBar_ReadyPreview() {
    val data = OrderTrackingProgressBarState(mutableStateOf(null)) {}
    OrderTrackingProgressBar(state = data)
}

@Composable
private fun ProgressBarCheckbox(
    progress: OrderTrackingProgress,
    state: OrderTrackingProgressBarState,
    modifier: Modifier
) {
    // The CREATED step is always checked. PREPARING is checked at PREPARING or READY, and READY
    // only at READY. A null order falls back to CREATED, which leaves the later two steps
    // unchecked.
    val drawableId = run {
        when (progress) {
            OrderTrackingProgress.PREPARING -> {
                when (state.order.value?.toOrderTrackingProgress() ?: OrderTrackingProgress.CREATED) {
                    OrderTrackingProgress.CREATED -> R.drawable.ic_order_tracking_unchecked_toggle
                    OrderTrackingProgress.PREPARING, OrderTrackingProgress.READY -> R.drawable.ic_check_marker_edges
                }
            }

            OrderTrackingProgress.READY -> {
                when (state.order.value?.toOrderTrackingProgress() ?: OrderTrackingProgress.CREATED) {
                    OrderTrackingProgress.CREATED,
                    OrderTrackingProgress.PREPARING -> R.drawable.ic_order_tracking_unchecked_toggle

                    OrderTrackingProgress.READY -> R.drawable.ic_check_marker_edges
                }
            }

            OrderTrackingProgress.CREATED ->  R.drawable.ic_check_marker_edges
        }
    }

    // The visible label names this column's own step, whatever the current order state is.
    val text = when (progress) {
        OrderTrackingProgress.CREATED -> stringResource(R.string.order_tracking_progress_created)
        OrderTrackingProgress.PREPARING -> stringResource(R.string.order_tracking_progress_preparing)
        OrderTrackingProgress.READY -> stringResource(R.string.order_tracking_progress_ready)
    }

    Column(
        modifier = modifier.testTag("track_order_progressbar_checkbox_$progress").semantics { },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The description names the current order state, not this column's step, so all three
        // checkboxes announce the same thing. A null order is announced as created.
        val description = "Your Order state is " + stringResource(
            when (state.order.value?.toOrderTrackingProgress()) {
                OrderTrackingProgress.PREPARING -> R.string.order_tracking_progress_preparing
                OrderTrackingProgress.READY -> R.string.order_tracking_progress_ready
                else -> R.string.order_tracking_progress_created
            }
        )

        // Single accessible node announcing the current order state
        Box(
            modifier = Modifier
                .testTag("track_order_progressbar_checkbox_box_$progress")
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes this box one accessibility node that speaks the
                    // description. The crown, the checkmark and the label below are all hidden
                    // from accessibility, so nothing else is read for this column.
                    contentDescription = description
                },
            contentAlignment = Alignment.Center
        ) {
            // Each step has its own crown artwork, but only one crown is drawn at a time.
            val crownId = when (progress) {
                OrderTrackingProgress.PREPARING -> R.drawable.ic_order_preparing_crown
                OrderTrackingProgress.READY -> R.drawable.ic_order_ready_crown
                OrderTrackingProgress.CREATED -> R.drawable.ic_order_created_crown
            }

            // The crown appears only on the column whose step equals the current state. Because
            // progress is never null, a null order shows no crown.
            if (progress == state.order.value?.toOrderTrackingProgress()) {
                Image(
                    painter = painterResource(crownId),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("track_order_progressbar_checkbox_crown")
                        .size(X3LargeSpace)
                        .semantics { hideFromAccessibility() }
                )
            } else {
                // Keeps the crown's space so all checkboxes stay aligned
                Box(
                    modifier = Modifier
                        .testTag("track_order_progressbar_checkbox_crown_invisible")
                        .size(X3LargeSpace)
                        .semantics { hideFromAccessibility() }
                )
            }

            // The checked or unchecked icon chosen above is drawn in the same centred box, on top
            // of the crown slot.
            Image(
                painter = painterResource(drawableId),
                contentDescription = null,
                modifier = Modifier
                    .testTag("track_order_progressbar_checkmark")
                    .size(MediumSpace)
                    .semantics { hideFromAccessibility() }
            )
        }

        // Only the current step's label is bold and dark; the other labels use regular weight and
        // the lighter grey.
        val textStyle = if (progress == state.order.value?.toOrderTrackingProgress()) Body3Bold else Body3Regular
        val textColor = if (progress == state.order.value?.toOrderTrackingProgress()) DarkGrey else NeutralGrey

        // A fixed width with minLines and maxLines both set to 3 gives every label the same size,
        // whatever the text length, so the three columns measure alike.
        Text(
            text = text,
            modifier = Modifier
                .width(X7LargeSpace)
                .testTag("track_order_progressbar_text_$progress")
                .semantics { hideFromAccessibility() },
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = textStyle
        )
    }
}

/**
 * The refs must use the same strings as the layoutId modifiers in OrderTrackingProgressBar, or the
 * unmatched child is left without these constraints.
 */
private fun decoupledProgressBarConstraints(): ConstraintSet = ConstraintSet {
    val orderCreatedCheckbox = createRefFor("orderCreatedCheckbox")
    val orderPreparingCheckbox = createRefFor("orderPreparingCheckbox")
    val orderReadyCheckbox = createRefFor("orderReadyCheckbox")
    val createPreparingProgress = createRefFor("createPreparingProgress")
    val preparingReadyProgress = createRefFor("preparingReadyProgress")

    // Linking both top and bottom to the parent centres the column vertically, and its start is
    // pinned to the left edge.
    constrain(orderCreatedCheckbox) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }
    // Linking both start and end to the parent centres the preparing column horizontally.
    constrain(orderPreparingCheckbox) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
    // The bar sits 26 dp below the parent top and spans from 48 dp inside the created column's
    // start to 48 dp inside the preparing column's end. For example, if the created column starts
    // at 0 dp and the preparing column ends at 230 dp, the bar runs from 48 dp to 182 dp, and
    // fillToConstraints stretches it to 134 dp.
    constrain(createPreparingProgress) {
        top.linkTo(parent.top, 26.dp)
        start.linkTo(orderCreatedCheckbox.start, 48.dp)
        end.linkTo(orderPreparingCheckbox.end, 48.dp)
        width = Dimension.fillToConstraints
    }
    // The ready column is centred vertically and pinned to the right edge.
    constrain(orderReadyCheckbox) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
    // The bar starts 48 dp inside the preparing column's start and ends 48 dp inside the ready
    // column's end. For example, with the preparing column spanning 130 dp to 230 dp, the first
    // bar ends at 182 dp and this one starts at 178 dp.
    constrain(preparingReadyProgress) {
        top.linkTo(parent.top, 26.dp)
        start.linkTo(orderPreparingCheckbox.start, 48.dp)
        end.linkTo(orderReadyCheckbox.end, 48.dp)
        width = Dimension.fillToConstraints
    }
}
