package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.resources.Black
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens

/**
 * Clickable button with text and styling data
 * @param modifier not provided by default, Modifier that can be attached to this button
 * @param text String(not null) the button text
 * @param testTag base test tag of the button
 * @param data text color, style, alignment and single line setting of the button
 * @param label accessibility label
 * @param onClick () -> Unit lambda invoked upon button clicked
 */
@Composable
fun ClickableTextButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    data: ClickableTextButtonStyleData = ClickableTextButtonStyleData(),
    label: String = "",
    onClick: () -> Unit
) {
    // Read once so the outer and inner paddings come from the same dimension set.
    val dimen = dimens
    // Padding is applied before clickable, so the horizontal padding sits outside the touch area.
    // The role marks the Box as a button for accessibility, and testTag is the base tag the text
    // tag is derived from.
    Box(modifier = modifier
        .padding(horizontal = dimen.space4)
        .clickable { onClick() }
        .semantics(mergeDescendants = false) { this.role = Role.Button }
        .testTag(testTag),
        contentAlignment = data.contentAlignment) {
        // maxLines of Int.MAX_VALUE means no limit, so the ellipsis only takes effect when
        // singleLine is set.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = dimen.space2)
                .semantics(mergeDescendants = false) {
                    // An empty label falls back to the visible text, so the node always has a
                    // content description.
                    if (label.isEmpty()) {
                        contentDescription = text
                    } else {
                        contentDescription = label
                    }
                }
                .testTag("${testTag}_text"),
            color = data.color,
            fontWeight = data.textStyle.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (data.singleLine) 1 else Int.MAX_VALUE,
            style = data.textStyle
        )
    }
}

/**
 * Preview of the default look of a clickable text button
 */
@Preview
@Composable
private fun ClickableTextButtonPreview() {
    PotbellyUITheme { }
}

/**
 * Clickable button with text and styling data
 * @param modifier not provided by default, Modifier that can be attached to this button
 * @param text String(not null) the button text
 * @param label text label for accessibility
 * @param color Color text color for the button
 * @param style TextStyle text style for the button
 * @param enabled Boolean when true, limits the text to a single line
 * @param onClick () -> Unit lambda invoked upon button clicked
 */
@Composable
fun LargerClickableTextButton(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    color: Color = Black,
    style: TextStyle = Body2Bold,
    enabled: Boolean = false
) {
    // The padding is applied outside the TextButton, so it widens the layout but not the clickable
    // area. The tag becomes "<testTag>_button".
    TextButton(
        onClick = { onClick() },
        modifier = modifier.padding(horizontal = dimens.space4).testTag("${testTag}_button")
    ) {
        // Here enabled only limits the text to one line; it does not enable or disable clicks.
        Text(
            text = text,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Same fallback: an empty label reads out the visible text.
                    contentDescription = label.ifEmpty {
                        text
                    }
                }
                .testTag("${testTag}_button_text"),
            color = color,
            fontWeight = style.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (enabled) 1 else Int.MAX_VALUE,
            style = style
        )
    }
}

/**
 * Clickable button with text and styling data
 * @param modifier not provided by default, Modifier that can be attached to this button
 * @param text String(not null) the button text
 * @param label text label for accessibility
 * @param color Color text color for the button
 * @param iconColor Color tint of the icon
 * @param style TextStyle text style for the button
 * @param enabled Boolean when true, limits the text to a single line
 * @param icon drawable resource shown to the right of the text
 * @param onClick () -> Unit lambda invoked upon button clicked
 */
@Composable
fun LargerClickableTextWithIconButton(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Black,
    iconColor: Color = Black,
    style: TextStyle = Body2Bold,
    label: String = "",
    enabled: Boolean = false,
    icon: Int = 0
) {
    TextButton(
        onClick = { onClick() },
        modifier = modifier.padding(horizontal = dimens.space4).testTag("${testTag}_button")
    ) {
        // No overflow is passed, so a single line is clipped by Text's default rather than
        // ellipsized.
        Text(
            text = text,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = label.ifEmpty {
                        text
                    }
                }
                .testTag("${testTag}_button_text"),
            color = color,
            fontWeight = style.fontWeight,
            textAlign = TextAlign.Center,
            maxLines = if (enabled) 1 else Int.MAX_VALUE,
            style = style
        )

        // Placed after the Text, so it appears to the right of it. icon must name an existing
        // drawable for painterResource to load. The null description and disabled() leave the text
        // as the only accessible label.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = dimens.space1dot5)
                .semantics(mergeDescendants = false) { disabled() },
            tint = iconColor
        )
    }
}

/**
 * Clickable button with text and styling data that usually is used with a left icon
 * @param modifier not provided by default, Modifier that can be attached to this button
 * @param text String(not null) the button text
 * @param label text label for accessibility
 * @param color Color text color for the button
 * @param iconColor Color tint of the icon
 * @param style TextStyle text style for the button
 * @param fontWeight FontWeight of the text, taken from the style when not provided
 * @param enabled Boolean when true, limits the text to a single line
 * @param icon drawable resource shown to the left of the text
 * @param onClick () -> Unit lambda invoked upon button clicked
 */
@Composable
fun LargerClickableTextWithLeftIconButton(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Black,
    iconColor: Color = Black,
    style: TextStyle = Body2Bold,
    fontWeight: FontWeight = style.fontWeight ?: FontWeight.Normal,
    enabled: Boolean = false,
    label: String = "",
    icon: Int = 0
) {
    // Same wrapper and tags as LargerClickableTextWithIconButton; only the icon position and the
    // explicit font weight differ.
    TextButton(
        onClick = { onClick() },
        modifier = modifier.padding(horizontal = dimens.space4).testTag("${testTag}_button")
    ) {
        // Placed before the Text so the icon is on the left, with the gap on its end side.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimens.space5)
                .semantics(mergeDescendants = false) { disabled() },
            tint = iconColor
        )

        // fontWeight overrides the style's weight. When not passed, it defaults to the style's
        // weight, or Normal if the style has none.
        Text(
            text = text,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = label.ifEmpty {
                        text
                    }
                }
                .testTag("${testTag}_button_text"),
            color = color,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            maxLines = if (enabled) 1 else Int.MAX_VALUE,
            style = style
        )
    }
}
