/*
 * Draws the order-status bottom drawer and works out how much space it takes up. OrderStatusDrawer
 * shows a tappable header with a title and an arrow. When isCollapsed is false, it also shows the
 * progress bar and, for some CTA values, a primary button that passes the current CTA to
 * onClickCTA. The drawer does not store its collapsed state: a header tap hands the requested
 * value to onCollapseToggle, and the caller must update isCollapsed. getDrawerParentPadding reads
 * the same state to pick one of the drawer height constants. It repeats the button-visibility
 * rule, so the height it returns matches what the drawer shows.
 */
package com.mobile.potbelly.compose.order.tracking.statusdrawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBar
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState
import com.mobile.potbelly.compose.resources.DrawerCollapsedHeight
import com.mobile.potbelly.compose.resources.DrawerFullHeight
import com.mobile.potbelly.compose.resources.DrawerFullHeightButtonHidden
import com.mobile.potbelly.compose.resources.DrawerFullHeightWithAccessibility
import com.mobile.potbelly.compose.resources.DrawerFullHeightWithAccessibilityButtonHidden
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.Header2
import com.mobile.potbelly.compose.resources.RoundedTopShape
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import dimens.x2Spacing
import dimens.x3Spacing
import dimens.x4Spacing
import dimens.x5Spacing

/**
 * Reads every value through State, so it recomposes when the CTA, the collapsed flag or the order
 * inside progressBarState changes. The header click uses the onCollapseToggle parameter, not the
 * callback held in state.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun OrderStatusDrawer(
    state: OrderStatusDrawerState,
    modifier: Modifier,
    onCollapseToggle: (Boolean) -> Unit,
) {
    // The shadow comes before the background and has clip = false, so it is drawn outside the
    // rounded white fill rather than cut off by it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Consumes taps so they don't reach the content behind the drawer
                detectTapGestures(onTap = {})
            }
            .shadow(
                elevation = ExtraSmallSpace,
                shape = RoundedTopShape,
                clip = false,
            )
            .background(color = White, shape = RoundedTopShape),
    ) {
        // The whole header row is the tap target. clip comes before clickable so the ripple stays
        // inside the rounded top corners. A tap sends the opposite of the current value, so true
        // means "collapse".
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedTopShape)
                .clickable { onCollapseToggle(!state.isCollapsed.value) }
                .padding(
                    start = dimens.x4Spacing,
                    top = dimens.x4Spacing,
                    end = dimens.x4Spacing,
                    bottom = dimens.x2Spacing,
                ),
        ) {
            // Expanded and collapsed Drawer Shared Content
            Text(
                text = stringResource(id = R.string.order_status_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = dimens.x2Spacing),
                textAlign = TextAlign.Center,
                style = Header2,
            )
            // The arrow points up while collapsed and down while expanded. It has no content
            // description and is hidden from accessibility, so screen readers only get the title
            // row.
            Image(
                painter = painterResource(
                    id = if (state.isCollapsed.value) R.drawable.ic_drawer_up_arrow else R.drawable.ic_drawer_down_arrow,
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd) // Pushes the image to the right side
                    .semantics { hideFromAccessibility() },
            )
        }
        // The progress bar and the button are only composed while the drawer is expanded, so a
        // collapsed drawer holds just the header.
        if (!state.isCollapsed.value) {
            // Rest of the drawer content
            OrderTrackingProgressBar(
                state = state.progressBarState,
                modifier = Modifier.padding(horizontal = dimens.x3Spacing),
            )

            // The button-visibility rule must stay identical to the one in getDrawerParentPadding,
            // or the reported height will not match the drawer's content.
            val showCTA = when (state.cta.value) {
                OrderStatusCTA.IM_ON_MY_WAY,
                OrderStatusCTA.IM_HERE,
                -> true

                OrderStatusCTA.I_PICKED_UP_MY_ORDER -> state.progressBarState.order.value?.state == TrackOrderState.READY
                OrderStatusCTA.NONE -> false
            }
            if (showCTA) {
                LargePrimaryButton(
                    modifier = Modifier
                        .padding(
                            start = dimens.x5Spacing,
                            top = dimens.x3Spacing,
                            end = dimens.x5Spacing,
                            bottom = dimens.x3Spacing,
                        ),
                    text = when (state.cta.value) {
                        OrderStatusCTA.IM_ON_MY_WAY -> stringResource(id = R.string.im_on_my_way)
                        OrderStatusCTA.IM_HERE -> stringResource(id = R.string.im_here)
                        OrderStatusCTA.I_PICKED_UP_MY_ORDER -> stringResource(id = R.string.i_picked_up_my_order)
                        // This branch is never shown, because showCTA is false for NONE. It keeps
                        // the when exhaustive.
                        OrderStatusCTA.NONE -> ""
                    },
                    onClick = { state.onClickCTA(state.cta.value) },
                    testTag = "order_status_drawer_cta_button",
                    state = defaultPrimaryButtonBooleanState().copy(
                        enabled = true,
                        fillMaxWidth = true,
                    ),
                )
            }
        }
    }
}

/**
 * Preview with a null order and IM_ON_MY_WAY, so the drawer shows expanded with the button
 * visible.
 */
@Preview
@Composable
fun OrderStatusDrawerPreview() {
    OrderStatusDrawer(
        state = OrderStatusDrawerState(
            showDrawer = mutableStateOf(true),
            progressBarState = OrderTrackingProgressBarState(
                order = mutableStateOf(null),
                onStateChange = {},
            ),
            cta = mutableStateOf(OrderStatusCTA.IM_ON_MY_WAY),
            onClickCTA = {},
            isCollapsed = mutableStateOf(false),
            onCollapseToggle = {},
        ),
        modifier = Modifier,
        onCollapseToggle = {},
    )
}

/**
 * Returns a height for the drawer from visibility, collapse, accessibility and button presence.
 * Checks run in order, and the first match wins.
 */
fun getDrawerParentPadding(
    state: OrderStatusDrawerState,
    isAccessibilityEnabled: Boolean,
): Dp {
    // This mirrors the drawer's own showCTA check. For example, I_PICKED_UP_MY_ORDER with a
    // non-READY or null order counts as no button.
    val showCTA = when (state.cta.value) {
        OrderStatusCTA.IM_ON_MY_WAY,
        OrderStatusCTA.IM_HERE,
        -> true

        OrderStatusCTA.I_PICKED_UP_MY_ORDER ->
            state.progressBarState.order.value?.state ==
                TrackOrderState.READY

        OrderStatusCTA.NONE -> false
    }

    return when {
        // The collapsed check comes first, so a collapsed drawer always gets
        // DrawerCollapsedHeight, whatever the accessibility setting or CTA.
        state.showDrawer.value && state.isCollapsed.value -> DrawerCollapsedHeight
        // Example: the drawer is shown and expanded, accessibility is on, and cta is
        // I_PICKED_UP_MY_ORDER with a READY order. That gives DrawerFullHeightWithAccessibility;
        // without READY it falls to the next line.
        state.showDrawer.value && isAccessibilityEnabled && showCTA -> DrawerFullHeightWithAccessibility
        state.showDrawer.value && isAccessibilityEnabled -> DrawerFullHeightWithAccessibilityButtonHidden
        state.showDrawer.value && showCTA -> DrawerFullHeight
        // When showDrawer is false, every branch above fails and the result is 0.dp.
        state.showDrawer.value -> DrawerFullHeightButtonHidden
        else -> 0.dp
    }
}
