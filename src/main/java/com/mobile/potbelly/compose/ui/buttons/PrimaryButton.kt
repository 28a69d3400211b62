/*
 * Provides gold call-to-action buttons in several sizes, each configured by a ButtonBooleanState
 * (enabled, line, width, shadow, visibility and selection flags) and a ButtonStyle (text style,
 * shape, padding). LargePrimaryButton and SmallPrimaryButton only add size constraints and a
 * default text style, then delegate to PrimaryButton, which wraps the Material3 Button.
 * SmallThinPrimaryButton and TwoStatesSmallThinPrimaryButton draw their own nested Boxes instead.
 * In those, the outer Box handles clicks and has a taller minimum height, and the inner Box paints
 * the rounded background. Every variant remembers its own MutableInteractionSource and picks
 * colors from the pressed state it collects. The thin variants pass a null indication, so that
 * color change is their only touch feedback.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.buttonText
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.lightestGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.pressedGold
import com.mobile.potbelly.compose.resources.roundedCTAShape
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.smallThinButtonClickableHeight
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.x2LargeSpace
import com.mobile.potbelly.compose.resources.x3LargeSpace
import com.mobile.potbelly.compose.utils.PreviewLightDark
import com.mobile.potbelly.compose.utils.extensions.addShadowToTwoState

/**
 * Large variant that defaults the text to buttonText and lets the state choose between full width
 * and a minimum width.
 */
@Composable
fun LargePrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultPrimaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(
        textStyle = buttonText
    )
) {
    // When fillMaxWidth is false, the minimum width reuses buttonClickableHeight, so a short label
    // still yields a button at least as wide as it is tall.
    PrimaryButton(
        modifier = modifier
            .heightIn(min = buttonClickableHeight)
            .then(if (state.fillMaxWidth) Modifier.fillMaxWidth() else Modifier.widthIn(min = buttonClickableHeight)),
        text = text,
        onClick = onClick,
        testTag = testTag,
        style = style,
        state = state,

        )
}

/**
 * Small variant that differs from the large one only in its subHeader2 text style and in never
 * applying a width rule; its width follows its content or the caller's modifier.
 */
@Composable
fun SmallPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultPrimaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(
        textStyle = subHeader2
    )
) {
    // The caller's modifier comes first, so a caller's own height constraints are combined with
    // this minimum height rather than replaced by it.
    PrimaryButton(
        modifier = modifier
            .heightIn(min = buttonClickableHeight),
        text = text,
        onClick = onClick,
        testTag = testTag,
        style = style,
        state = state,
    )
}

/**
 * Previews render with an empty test tag and TEXT_PREVIEW in both light and dark themes, covering
 * the enabled and disabled state of each size.
 */
@PreviewLightDark
@Composable
private fun SmallPrimaryPreview() {
    PotbellyUITheme {
        SmallPrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            testTag = ""
        )
    }
}

@PreviewLightDark
@Composable
private fun SmallDisabledPrimaryPreview() {
    PotbellyUITheme {
        SmallPrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            state = ButtonBooleanState(enabled = false),
            testTag = "",
        )
    }
}

@PreviewLightDark
@Composable
private fun LargePrimaryPreview() {
    PotbellyUITheme {
        LargePrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            testTag = ""
        )
    }
}

@PreviewLightDark
@Composable
private fun LargeDisabledPrimaryPreview() {
    PotbellyUITheme {
        LargePrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            state = ButtonBooleanState(enabled = false),
            testTag = "",
        )
    }
}

/**
 * Shared body for the large and small variants; it ignores fillMaxWidth, addShadow and isVisible,
 * and reads only enabled and singleLine from the state.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    onClick: () -> Unit,
    state: ButtonBooleanState = defaultPrimaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(),
    border: BorderStroke? = null
) {
    // Remembered so the same source survives recomposition; a new one on each pass would drop an
    // ongoing press and reset the pressed color.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The pressed flag only swaps the enabled container between gold and pressedGold; when
    // disabled, Button uses lightGrey and keeps the dark grey text.
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = state.enabled,
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (pressed) pressedGold else gold,
            contentColor = darkGrey,
            disabledContainerColor = lightGrey,
            disabledContentColor = darkGrey
        ),
        border = border,
        interactionSource = interactionSource
    ) {
        // With singleLine false, maxLines is Int.MAX_VALUE, so the Ellipsis overflow only takes
        // effect once the text runs out of height; internalPadding is applied only when the style
        // sets it.
        Text(
            modifier = style.internalPadding?.let { Modifier.padding(it) } ?: Modifier,
            text = text,
            fontWeight = style.textStyle.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
            style = style.textStyle
        )
    }
}

/**
 * Compact pill button with a custom layout. When isVisible is false it renders an empty Box, and
 * when disabled it still takes taps but never forwards them.
 */
@Composable
fun SmallThinPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultSmallThinPrimaryButtonBooleanState(),
    height: Dp = smallThinButtonClickableHeight,
    contentDescription: String = "",
    style: ButtonStyle = ButtonStyle(
        textStyle = body3Bold
    )
) {
    // A hidden button keeps its place in the row but draws nothing.
    if (!state.isVisible) {
        Box(modifier = modifier)
        return
    }
    // Created only after the visibility check, so a hidden button neither remembers a source nor
    // collects press state.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The outer Box is the touch target, with a minimum height of x3LargeSpace, while the visible
    // pill inside may be as short as the height parameter.
    Box(modifier = modifier
        .background(color = transparent)
        .heightIn(min = x3LargeSpace)
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // The clickable is attached even when disabled, so taps are consumed and dropped here
            // instead of reaching views behind it.
            if (state.enabled) {
                onClick()
            }
        }
        .semantics {
            role = Role.Button
        }
        .testTag(testTag)) {
        // With addShadow set, full width is not applied by this Box. The fillMaxWidth flag is
        // handed to addShadowToTwoState instead, always with false as its first argument.
        Box(
            modifier = Modifier
                .heightIn(min = height)
                .then(
                    if (state.fillMaxWidth && !state.addShadow) Modifier.fillMaxWidth()
                    else Modifier.widthIn(min = height)
                )
                .then(
                    if (state.addShadow) Modifier.addShadowToTwoState(false, state.fillMaxWidth)
                    else Modifier
                )
                .background(
                    color = if (!state.enabled) lightGrey else if (pressed) pressedGold else gold,
                    shape = roundedCTAShape
                )
                .testTag(testTag + "_text_container"),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = smallSpace)
                    .semantics {
                        // Falls back to the visible text when no description is given
                        this.contentDescription = contentDescription.ifEmpty {
                            text
                        }
                    }
                    .testTag(testTag + "_text"),
                text = text,
                color = darkGrey,
                fontWeight = style.textStyle.fontWeight,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
                style = style.textStyle
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SmallThinPrimaryButtonPreview() {
    PotbellyUITheme {
        SmallThinPrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            testTag = ""
        )
    }
}

@PreviewLightDark
@Composable
private fun SmallThinDisabledPrimaryButtonPreview() {
    PotbellyUITheme {
        SmallThinPrimaryButton(
            text = TEXT_PREVIEW,
            onClick = { },
            state = ButtonBooleanState(enabled = false),
            testTag = ""
        )
    }
}

/**
 * Toggle-style pill that shows isSelected through its colors and selection semantics; when
 * disabled it attaches no clickable at all.
 */
@Composable
fun TwoStatesSmallThinPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultTwoStatesPrimaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(
        textStyle = body3Bold
    )
) {
    // While disabled no clickable uses this source, so pressed stays false and the color helpers
    // fall through to their disabled branch.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // For example, enabled, idle and unselected gives a lightestGrey border on a white background;
    // once selected, both turn gold.
    val borderColor = getTwoStateBorderColor(state.enabled, pressed, state.isSelected)
    val backgroundColor = getTwoStateBackgroundColor(
        state.enabled,
        pressed,
        state.isSelected
    )
    val shape =
        roundedCTAShape
    // The semantics report role and selection in both states, but only the enabled branch adds
    // clipping and click handling.
    Box(modifier = modifier
        .heightIn(min = x2LargeSpace)
        .semantics {
            role = Role.Button
            selected = state.isSelected
        }
        .then(
            if (state.enabled) {
                // The clip shapes the clickable area's drawing to roundedCTAShape before the
                // ripple-free clickable is added.
                Modifier
                    .clip(shape)
                    .clipToBounds()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onClick()
                    }
            } else {
                Modifier
            }
        )) {
        // The border is drawn before the background, and both use the same shape, so the pill's
        // outline matches its fill.
        Box(
            modifier = Modifier
                .heightIn(min = smallThinButtonClickableHeight)
                .addShadowToTwoState(state.isSelected, state.fillMaxWidth)
                .border(
                    border = BorderStroke(dimens.borderWidth, borderColor),
                    shape = shape
                )
                .background(
                    color = backgroundColor,
                    shape = shape
                )
                .testTag(testTag),
            contentAlignment = Alignment.Center
        ) {
            // Disabled text switches to neutralGrey, which contrasts with the lightGrey fill.
            Text(
                modifier = Modifier.padding(horizontal = smallSpace),
                text = text,
                color = if (state.enabled) darkGrey else neutralGrey,
                fontWeight = style.textStyle.fontWeight,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
                style = style.textStyle
            )
        }
    }
}

/**
 * Branch order matters: the pressed cases win over enabled, and enabled wins over selection.
 * Pressing a selected button shows pressedGold, and pressing an unselected one shows lightestGrey.
 */
private fun getTwoStateBorderColor(
    enabled: Boolean,
    isPressed: Boolean,
    isSelected: Boolean
): Color = when {
    isPressed && isSelected -> pressedGold
    isPressed && !isSelected -> lightestGrey
    !enabled -> lightGrey
    !isSelected -> lightestGrey
    else -> gold
}

/**
 * Uses the same branch order as the border helper and differs only for an idle, unselected,
 * enabled button, which gets a white fill inside its lightestGrey border.
 */
private fun getTwoStateBackgroundColor(
    enabled: Boolean,
    isPressed: Boolean,
    isSelected: Boolean
): Color {
    return when {
        isPressed && isSelected -> pressedGold
        isPressed && !isSelected -> lightestGrey
        !enabled -> lightGrey
        !isSelected -> white
        else -> gold
    }
}

/**
 * Defaults for the large and small variants. They allow wrapping text, and any other flags keep
 * the defaults that ButtonBooleanState defines.
 */
fun defaultPrimaryButtonBooleanState(): ButtonBooleanState =
    ButtonBooleanState(enabled = true, singleLine = false)

/**
 * Defaults for the thin variant, which starts full width, with no shadow and unselected.
 */
fun defaultSmallThinPrimaryButtonBooleanState(): ButtonBooleanState =
    ButtonBooleanState(enabled = true, fillMaxWidth = true, addShadow = false, isSelected = false)

/**
 * Positional defaults for the two-state variant; their meaning follows ButtonBooleanState's
 * constructor parameter order.
 */
fun defaultTwoStatesPrimaryButtonBooleanState(): ButtonBooleanState =
    ButtonBooleanState(true, true, false, false)

/**
 * Sample label used by every preview. Because a digit cannot start an identifier, "$6" is kept as
 * literal text rather than read as a template.
 */
const val TEXT_PREVIEW = "Add item  $6.95"
