/*
 * Draws a dropdown-style trigger: a bordered, white, clickable row with a leading icon, a label
 * and a small down arrow. The label is read from `text.value` during composition, so changing that
 * state recomposes the row with the new wording. Both images are hidden from accessibility. A
 * preview composes it with sample values.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.DateTimePickerButtonSize
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.White

@Composable
fun DropdownButtonWithImage(
    modifier: Modifier = Modifier,
    text: State<String>,
    testTag: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle(
        textStyle = Body2Bold,
        shape = RoundedCornerShape(ExtraSmallSpace)
    ),
    onClick: () -> Unit
) {
    // Modifier order matters here: the border and white background cover the full bounds.
    // `testTag` and `clickable` come after `padding`, so the tap target and test node are only the
    // area inside the `ExtraSmallSpace` inset.
    Row(
        modifier = modifier
            .border(1.dp, LightGrey, style.shape)
            .background(White)
            .padding(ExtraSmallSpace)
            .testTag(testTag)
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The `iconRes` argument must name a drawable resource, as `@DrawableRes` marks it, or
        // `painterResource` cannot load it.
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // These images carry no content description and are removed from the semantics
                    // tree, so screen readers announce only the label text.
                    hideFromAccessibility()
                }
                .size(DateTimePickerButtonSize),
        )
        // `weight(1f)` gives the label all width left after both images, which pushes the arrow to
        // the row's end edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SmallSpace),
            text = text.value,
            style = style.textStyle,
            color = DarkGrey,
        )
        // Only the height is fixed at 10.dp for the arrow.
        Image(
            painterResource(R.drawable.ic_drawer_down_arrow),
            contentDescription = null,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    hideFromAccessibility()
                }
                .height(10.dp),
        )
    }
}

@Preview
@Composable
fun DropdownButtonWithImagePreview() {
    // The trailing empty lambda is the `onClick`, so taps do nothing in the preview. The shape is
    // overridden to 4.dp corners.
    DropdownButtonWithImage(
        modifier = Modifier,
        text = mutableStateOf("Today"),
        testTag = "dropdown_button_with_image",
        iconRes = R.drawable.ic_calendar_gold,
        enabled = true,
        style = ButtonStyle(
            textStyle = Body2Bold,
            shape = RoundedCornerShape(4.dp)
        )
    ) {

    }
}
