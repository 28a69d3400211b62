/*
 * Modifier helpers for carousel accessibility actions, shadows and background drawing. The pager
 * overload builds previous and next callbacks and passes them to the callback overload, which
 * registers them as accessibility actions. Each callback scrolls the PagerState in a coroutine,
 * clears focus, waits DELAY_FOCUS_REQUEST ms and then focuses an entry of focusRequesterList. The
 * drawing helpers use drawBehind, so what they paint sits under the node's content.
 */
@file:JvmName("ModifierExtensionsKt")

package com.mobile.potbelly.compose.utils.extensions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.greyShadow
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.roundedCTAShape
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.twoStateShadow
import com.mobile.potbelly.compose.resources.white
import dimens.DimensionsDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Milliseconds executeSwipe waits between clearing focus and requesting it again, while the scroll
 * runs in its own coroutine.
 */
const val DELAY_FOCUS_REQUEST = 500L

// Turns a display text into a lowercase test tag without spaces or symbols.
fun String.adaptForTestTag(): String =
    lowercase(Locale.ROOT)
        .replace(" ", "_")
        .replace("-", "_")
        .replace("+", "plus")
        .replace("&", "and")
        .replace("?", "")

/**
 * An action is added only where a neighbour exists, so position 0 offers only "Swipe Next", and a
 * list with both flags true gets no actions.
 */
fun Modifier.addCustomSwipeOnCarousel(
    swipeNext: (() -> Unit)?,
    swipePrevious: (() -> Unit)?,
    isFirstPosition: Boolean,
    isLastPosition: Boolean,
): Modifier {
    return semantics {
        // Exposes the carousel swipes as custom accessibility actions.
        val actions = mutableListOf<CustomAccessibilityAction>()
        if (!isFirstPosition) {

            actions.add(CustomAccessibilityAction("Swipe Previous") {
                swipePrevious?.invoke()
                // Reports the action as handled even when swipePrevious is null and nothing
                // happens.
                true
            })
        }
        if (!isLastPosition) {

            actions.add(CustomAccessibilityAction("Swipe Next") {
                swipeNext?.invoke()
                true
            })
        }
        customActions = actions
    }
}

/**
 * Previous goes to page position - 1 and then focuses focusRequesterList[0]; next goes to position
 * + 1 and then focuses index 1. Each index is checked against the list size, and a null entry is
 * skipped. At position 2, previous scrolls to page 1.
 */
fun Modifier.addCustomSwipeOnCarousel(
    position: Int,
    pagerState: PagerState,
    scope: CoroutineScope,
    isLastPosition: Boolean,
    focusRequesterList: List<FocusRequester?>,
    focusManager: FocusManager
): Modifier {
    val isFirstPosition = position == 0
    return this.addCustomSwipeOnCarousel(
        swipePrevious = {
            executeSwipe(
                scope = scope,
                shouldExecuteSwipe = position > 0,
                focusManager = focusManager,
                scrollToPage = {
                    scope.launch {
                        // scrollToPage suspends but the lambda is plain, so it gets its own
                        // coroutine and executeSwipe does not wait for it.
                        pagerState.scrollToPage(position - 1)
                    }
                },
                requestFocus = {
                    if (focusRequesterList.isNotEmpty()) {
                        focusRequesterList[0]?.requestFocus()
                    }
                }
            )
        },
        swipeNext = {
            executeSwipe(
                scope = scope,
                shouldExecuteSwipe = !isLastPosition,
                focusManager = focusManager,
                scrollToPage = {
                    scope.launch {
                        pagerState.scrollToPage(position + 1)
                    }
                },
                requestFocus = {
                    if (focusRequesterList.size > 1) {
                        focusRequesterList[1]?.requestFocus()
                    }
                }
            )
        },
        isFirstPosition = isFirstPosition,
        isLastPosition = isLastPosition,
    )
}

/**
 * Returns at once because all work is launched. When shouldExecuteSwipe is false nothing runs;
 * otherwise it scrolls, clears focus, waits unless addDelay is false, then requests focus.
 */
private fun executeSwipe(
    scope: CoroutineScope,
    shouldExecuteSwipe: Boolean,
    focusManager: FocusManager,
    addDelay: Boolean = true,
    scrollToPage: () -> Unit,
    requestFocus: () -> Unit
) {
    scope.launch {
        if (shouldExecuteSwipe) {
            scrollToPage()
            focusManager.clearFocus()
            if (addDelay) {
                delay(DELAY_FOCUS_REQUEST)
            }
            requestFocus()
        }
    }
}

/**
 * Both branches clip to roundedCTAShape and either fill the width or wrap it; only the unselected
 * branch adds the tinySpace shadow.
 */
fun Modifier.addShadowToTwoState(isSelected: Boolean, fillMaxWidth: Boolean): Modifier {
    return if (!isSelected) {
        shadow(
            elevation = tinySpace,
            shape = roundedCTAShape,
            ambientColor = twoStateShadow
        )
            .clip(roundedCTAShape)
            .clipToBounds()
            .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
    } else {
        clip(roundedCTAShape)
            .clipToBounds()
            .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
    }
}

/**
 * Nothing is blurred, and the strip is drawn outside the node's bounds. With a 100 px tall node,
 * offsetY 2 px and blurRadius 4 px, it covers y 102 to 106 across the full width.
 */
fun Modifier.customShadow(
    offsetY: Dp,
    blurRadius: Dp
): Modifier {
    return drawBehind {
        // Grey strip of height blurRadius, placed offsetY below the bottom edge.
        val shadowColor = greyShadow
        val blurRadiusPx = blurRadius.toPx()
        val shadowPosition = offsetY.toPx()
        drawRect(
            color = shadowColor,
            topLeft = Offset(0f, size.height + shadowPosition),
            size = Size(size.width, blurRadiusPx)
        )
    }
}

/**
 * Both the white fill and the top line are inset by offset.x on each side; the line is red on
 * error, because error is checked before focus.
 */
fun Modifier.drawTopLineBehind(
    isError: Boolean,
    isFocused: Boolean,
    offset: Offset,
): Modifier {
    return drawBehind {
        val path = Path()

        // The focused width both thickens the line and pushes the fill's top down by the same
        // amount.
        val lineHeight =
            (if (isFocused) DimensionsDefaults.largeDimensions.borderWidth2 else DimensionsDefaults.largeDimensions.borderWidth1).toPx()

        // White fill from just below the line down to half the height.
        val startOffsetFirst = Offset(offset.x, offset.y + lineHeight)
        val endOffsetFirst = Offset(size.width - offset.x, size.height / 2)
        // With offset (8, 0), width 200, height 60 and a 2 px line, the fill spans x 8 to 192 and
        // y 2 to 30.
        val roundRectFirst = RoundRect(Rect(startOffsetFirst, endOffsetFirst), topLeft = CornerRadius(0f, 0f))
        path.addRoundRect(roundRectFirst)
        drawPath(
            path,
            color = white
        )

        val topBorderColor = when {
            isError -> errorRed
            isFocused -> neutralGrey
            else -> lightGrey
        }

        // The stroke is centred on y = offset.y and is drawn after the fill, so it sits on top.
        drawLine(
            color = topBorderColor,
            start = offset,
            end = Offset(size.width - offset.x, offset.y),
            strokeWidth = lineHeight
        )
    }
}
