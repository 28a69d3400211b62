/*
 * Draws a single-choice segmented control in which a gold pill slides behind the chosen option.
 * Each option's box writes its measured width into a shared state list. Two spring animations read
 * that list: one gives the pill's x offset, which is the sum of the widths before the selected
 * index, and the other gives the pill's width. A tap only reports its index through onClick, so
 * the caller owns selectedIndex and must pass the new value back before the pill moves. Until the
 * first layout fills the list, both targets are 0.dp and the pill has no width.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.getDimens

@Composable
fun RoundedSingleSelectSegmentedButton(
    selectedIndex: Int,
    options: List<String>,
    testTagPrefix: String,
    onClick: (Int) -> Unit,
) {
    // The same value sets the container's height and every corner radius, for both the border and
    // the pill.
    val padding = getDimens().space12
    val gold = Gold
    val darkGrey = DarkGrey
    val transparent = Transparent
    val lightGrey = LightGrey
    // Measured width of every button, used to size and position the sliding indicator
    val buttonWidths = remember { mutableStateListOf<Dp>() }
    // Used to convert the pixel sizes reported by onSizeChanged into Dp, the unit the animations
    // and offset take.
    val density = LocalDensity.current

    // Despite its name, this value is the pill's x offset. With widths [100, 120, 90] and
    // selectedIndex 2, take(2) sums to 220, so the pill slides to 220.dp. A negative index with
    // measured widths gives take(0), which is 0.dp, and so does an index past the end.
    val indicatorWidth by animateDpAsState(
        if (buttonWidths.isNotEmpty() && selectedIndex < buttonWidths.size && selectedIndex >= 0)
            buttonWidths.take(selectedIndex).sumOf().dp else if (buttonWidths.isNotEmpty() && selectedIndex < 0)
            buttonWidths.take(0).sumOf().dp else 0.dp,
        spring(dampingRatio = 0.75f, stiffness = 1500f),
        label = "indicatorOffset"
    )
    // Targets the selected button's own width, for example 120.dp for index 1 above, and 0.dp when
    // nothing is measured yet or the index is out of range.
    val buttonSelectedWidth by animateDpAsState(
        if (buttonWidths.isNotEmpty() && selectedIndex < buttonWidths.size && selectedIndex >= 0)
            buttonWidths[selectedIndex] else 0.dp,
        spring(dampingRatio = 0.75f, stiffness = 1500f),
        label = "selectedButtonWidth"
    )

    // The pill and the row share this Box, and the pill is declared first, so it is drawn
    // underneath the buttons.
    Box(
        modifier = Modifier
            .padding(top = getDimens().space1)
            .testTag("${testTagPrefix.lowercase()}_segmented_button_container")
            .height(padding)
            .border(1.dp, lightGrey, RoundedCornerShape(padding))
    ) {
        // Sliding indicator behind the selected button
        Box(
            modifier = Modifier
                .offset(x = indicatorWidth)
                .width(buttonSelectedWidth)
                .fillMaxHeight()
                .background(gold, RoundedCornerShape(padding))
        )
        // Zero spacing keeps the buttons edge to edge, so the summed widths line up with each
        // button's left edge.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${testTagPrefix.lowercase()}_segmented_button_row"),
            space = 0.dp
        ) {
            // Every option gets weight 1f, so each measured width is an equal share of the row.
            // onSizeChanged reports again whenever that share changes.
            options.forEachIndexed { index, option ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(padding))
                        .weight(1f)
                        .onSizeChanged { size ->
                            val width = with(density) { size.width.toDp() }
                            // An index already in the list is overwritten, so a resize replaces
                            // the entry instead of adding a duplicate. Otherwise the first
                            // measurement appends it.
                            if (index < buttonWidths.size) {
                                buttonWidths[index] = width
                            } else {
                                buttonWidths.add(width)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Names the row scope explicitly because SegmentedButton is an extension on
                    // it, while the nearest receiver here is the Box. All container and border
                    // colors are transparent, so only the sliding pill shows which option is
                    // selected.
                    this@SingleChoiceSegmentedButtonRow.SegmentedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("${testTagPrefix.lowercase()}_${option.lowercase()}_segmented_button"),
                        selected = index == selectedIndex,
                        onClick = {
                            onClick(index)
                        },
                        shape = RoundedCornerShape(0),
                        colors = SegmentedButtonDefaults.colors(
                            activeBorderColor = transparent,
                            activeContainerColor = transparent,
                            activeContentColor = darkGrey,
                            inactiveBorderColor = transparent,
                            inactiveContentColor = darkGrey,
                            inactiveContainerColor = Color.Transparent,
                            disabledActiveContainerColor = Color.Transparent,
                            disabledActiveContentColor = lightGrey,
                            disabledInactiveContainerColor = Color.Transparent,
                            disabledInactiveContentColor = lightGrey,
                        ),
                        icon = {},
                    ) {
                        // Bold marks the selected label. The single line with ellipsis keeps long
                        // options inside their equal share.
                        Text(
                            text = option,
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = if (index == selectedIndex) FontWeight.Bold else MaterialTheme.typography.bodySmall.fontWeight,
                            modifier = Modifier
                                .testTag("${testTagPrefix}_${option}_segmented_button_label"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds the raw Dp values as a Float, and the caller wraps the result back into .dp. An empty list
 * returns 0f, so take(0) always yields a zero offset.
 */
private fun List<Dp>.sumOf(): Float {
    var sum = 0f
    for (width in this) {
        sum += width.value
    }
    return sum
}

/**
 * Two options with the first selected, so the pill sits at offset 0.
 */
@Preview
@Composable
fun FirstRoundedSingleSelectSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectSegmentedButton(
            selectedIndex = 0,
            options = listOf("Cart", "Checkout"),
            testTagPrefix = "Menu",
            onClick = {},
        )
    }
}

/**
 * The middle of three options is selected, so the offset equals the first button's width.
 */
@Preview
@Composable
fun InnerRoundedSingleSelectSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectSegmentedButton(
            selectedIndex = 1,
            options = listOf("Cart", "Checkout", "Main Menu"),
            testTagPrefix = "Menu",
            onClick = {},
        )
    }
}

/**
 * The last of three options is selected, so the offset is the sum of the first two widths.
 */
@Preview
@Composable
fun LastRoundedSingleSelectSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectSegmentedButton(
            selectedIndex = 2,
            options = listOf("Cart", "Checkout", "Main Menu"),
            testTagPrefix = "Menu",
            onClick = {},
        )
    }
}
