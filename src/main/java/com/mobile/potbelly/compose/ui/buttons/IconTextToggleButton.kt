/*
 * Renders a stateless toggle row: an icon button beside one or two lines of text, where tapping
 * either the row or the icon reports the negation of isSelected through onCheckedChange. The
 * caller holds the selection state and must pass the new value back as isSelected, otherwise every
 * tap reports the same value. Test tags for each part are built by prefixing tag, and two previews
 * render the one-line and two-line layouts.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.subHeader2

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IconTextToggleButton(
    iconResId: Int,
    selectedIconResId: Int,
    primaryText: String,
    secondaryText: String? = null,
    contentDescription: String,
    isSelected: Boolean = false,
    tag: String? = "",
    isEnabled: Boolean = true,
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Clicks anywhere on the row toggle too, and merging descendant semantics lets accessibility
    // services read the icon description and texts as one element. Tags interpolate tag as is, so
    // a null tag yields "null_container" and the default empty tag yields "_container".
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("${tag}_container")
            .clickable { onCheckedChange(!isSelected) }
            .semantics(mergeDescendants = true) { },
        // Single-line content is centered; two lines align to the top
        verticalAlignment = if (secondaryText == null) Alignment.CenterVertically else Alignment.Top,
    ) {
        // Hidden from accessibility so the merged row stays the single focus target.
        IconButton(
            onClick = { onCheckedChange(!isSelected) },
            modifier = Modifier
                .testTag("${tag}_toggle_button")
                .semantics { invisibleToUser() },
            enabled = isEnabled,
        ) {
            Image(
                painter = painterResource(if (isSelected) iconResId else selectedIconResId),
                contentDescription = contentDescription,
            )
        }
        Column {
            // Top padding is added only when secondaryText is non-empty: null or "" gives 0.dp,
            // while "Bottom Line" gives extraSmallSpace, matching the top alignment of the
            // two-line layout.
            Text(
                text = primaryText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (!secondaryText.isNullOrEmpty()) extraSmallSpace else 0.dp,
                    )
                    .testTag("${tag}_primary_text"),
                color = darkGrey,
                style = subHeader2,
            )
            // Checks only for null, so an empty string still draws a blank second line with its
            // top padding.
            if (secondaryText != null) {
                Text(
                    text = secondaryText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = extraSmallSpace)
                        .testTag("${tag}_secondary_text"),
                    color = darkGrey,
                    fontWeight = body2Regular.fontWeight,
                    style = body2Regular,
                )
            }
        }
    }
}

@Preview
@Composable
fun IconTextToggleButtonPreview() {
    // Two-line preview in the selected state.
    IconTextToggleButton(
        iconResId = R.drawable.ic_checked_toggle,
        selectedIconResId = R.drawable.ic_unchecked_toggle,
        primaryText = "Top Line",
        secondaryText = "Bottom Line",
        contentDescription = "Content Description",
        isSelected = true,
        modifier = Modifier.fillMaxWidth(),
        onCheckedChange = {},
    )
}

@Preview
@Composable
fun IconTextToggleButtonPreviewNoSecondaryText() {
    // Single-line preview: secondaryText defaults to null, so the content centers vertically.
    IconTextToggleButton(
        iconResId = R.drawable.ic_checked_toggle,
        selectedIconResId = R.drawable.ic_unchecked_toggle,
        primaryText = "Top Line",
        contentDescription = "Content Description",
        isSelected = true,
        modifier = Modifier.fillMaxWidth(),
        onCheckedChange = {},
    )
}
