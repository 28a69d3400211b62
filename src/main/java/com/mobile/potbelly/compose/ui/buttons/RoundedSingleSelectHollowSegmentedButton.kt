/*
 * Renders a row of equally weighted text options inside a rounded, grey-outlined box, with a
 * white, gold-bordered indicator that slides behind the selected option. Each option reports its
 * measured width into a shared state list. The indicator's offset is the sum of the widths before
 * the selected index, and its width is the selected option's own width; both are animated with a
 * low-bouncy spring. This component holds no selection of its own: the caller passes selectedIndex
 * and must update it from onClick for the indicator to move.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.animation.core.Spring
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White

/**
 * Preview with two options and the first one selected, so the indicator starts at offset zero.
 */
@Preview
@Composable
fun FirstRoundedSingleSelectHollowSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectHollowSegmentedButton(
            selectedIndex = 0,
            options = listOf("Item", "Item"),
            testTagPrefix = "",
            onClick = {}
        )
    }
}


/**
 * Preview with the middle of three options selected, so the indicator is offset by exactly one
 * option's width.
 */
@Preview
@Composable
fun InnerRoundedSingleSelectHollowSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectHollowSegmentedButton(
            selectedIndex = 1,
            options = listOf("Item", "Item", "Item"),
            testTagPrefix = "",
            onClick = {}
        )
    }
}

/**
 * Preview with the last of three options selected, so the offset is the sum of the first two
 * widths.
 */
@Preview
@Composable
fun LastRoundedSingleSelectHollowSegmentedButtonPreview() {
    PotbellyUITheme {
        RoundedSingleSelectHollowSegmentedButton(
            selectedIndex = 2,
            options = listOf("Item", "Item", "Item"),
            testTagPrefix = "",
            onClick = {}
        )
    }
}

/**
 * A reusable toggle component that allows a single selection from multiple options.
 *
 * @param selectedIndex The index of the currently selected option.
 * @param options The list of string labels to display as toggle options.
 * @param testTagPrefix The prefix of the test tags of the composable, used for UI tests.
 * @param onClick Callback invoked with the index of the clicked option.
 */
@Composable
fun RoundedSingleSelectHollowSegmentedButton(
    selectedIndex: Int,
    options: List<String>,
    testTagPrefix: String,
    onClick: (Int) -> Unit,
) {
    // The radius equals the box height, so the corners are as round as the shape allows.
    val cornerRadius = Dimens.space12
    val buttonHeight = Dimens.space12

    // Measured width of each option, filled in as the options are laid out
    val widths = remember { mutableStateListOf<Dp>() }

    // Density is read here because the onSizeChanged lambda below is not composable, but it still
    // needs density to turn pixel sizes into Dp.
    val density = LocalDensity.current
    // Until the options have been measured, or if selectedIndex is beyond the widths known so far,
    // the target is 0.dp. For example, with widths [100.dp, 120.dp, 100.dp] and selectedIndex 2,
    // take(2) sums to 220.dp.
    val indicatorOffset by animateDpAsState(
        targetValue = if (widths.isNotEmpty() && selectedIndex < widths.size) {
            widths.take(selectedIndex).sumOf()
        } else 0.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "indicatorOffset"
    )

    // Uses the same guard as the offset, so on the first frame the indicator has zero width and
    // grows once the widths arrive. With the widths above and index 2, the target is 100.dp.
    val selectedButtonWidth by animateDpAsState(
        targetValue = if (widths.isNotEmpty() && selectedIndex < widths.size) {
            widths[selectedIndex]
        } else 0.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "selectedButtonWidth"
    )
    // Box stacks its children in order, so the indicator is drawn first and the transparent
    // buttons are drawn over it.
    Box(
        modifier = Modifier
            .padding(top = Dimens.paddingSmall)
            .testTag("$testTagPrefix-SegmentedButtonContainer")
            .height(buttonHeight)
            .border(1.dp, LightGrey, RoundedCornerShape(cornerRadius))
    ) {
        // Sliding indicator behind the selected option
        Box(
            modifier = Modifier
                .offset(x = indicatorOffset)
                .width(selectedButtonWidth)
                .fillMaxHeight()
                .background(White, RoundedCornerShape(cornerRadius))
                .border(2.dp, Gold, RoundedCornerShape(cornerRadius))
        )
        // A spacing of zero makes each segment start exactly where the previous one ends, so
        // summed widths line up with segment positions.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("$testTagPrefix-SegmentedButtonRow"),
            space = 0.dp
        ) {
            // weight(1f) gives each option an equal share of the row's width, so all entries in
            // widths normally match.
            options.forEachIndexed { index, option ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .onSizeChanged { size ->
                            val width = with(density) { size.width.toDp() }
                            // An existing entry is overwritten on re-measure. A new width is
                            // appended, which puts it at position index only if every lower index
                            // has already reported its width.
                            if (index < widths.size) {
                                widths[index] = width
                            } else {
                                widths.add(width)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The call is qualified with the row scope because SegmentedButton is defined
                    // on that scope. Transparent container and border colours, together with
                    // zero-percent corners, let the sliding indicator show through as the only
                    // visible highlight.
                    this@SingleChoiceSegmentedButtonRow.SegmentedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("$testTagPrefix-$option-SegmentedButton"),
                        shape = RoundedCornerShape(0),
                        colors = SegmentedButtonDefaults.colors(
                            activeBorderColor = Transparent,
                            activeContainerColor = Transparent,
                            activeContentColor = DarkGrey,
                            inactiveBorderColor = Transparent,
                            inactiveContentColor = DarkGrey,
                            inactiveContainerColor = Color.Unspecified,
                            disabledActiveContainerColor = Color.Unspecified,
                            disabledActiveContentColor = LightGrey,
                            disabledActiveBorderColor = Color.Unspecified,
                            disabledInactiveContainerColor = LightGrey
                        ),
                        selected = index == selectedIndex,
                        onClick = { onClick(index) },
                        icon = {},
                        label = {
                            val textStyle = MaterialTheme.typography.bodySmall
                            Text(
                                text = option,
                                modifier = Modifier.testTag("$testTagPrefix-$option-SegmentedButtonLabel"),
                                fontWeight = if (index == selectedIndex) {
                                    // The selected label is made bold, in addition to sitting on
                                    // the indicator.
                                    FontWeight.Bold
                                } else {
                                    // Unselected labels keep the weight that the bodySmall style
                                    // defines.
                                    MaterialTheme.typography.bodySmall.fontWeight
                                },
                                style = textStyle
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Adds up a list of Dp values, starting from 0.dp. An empty list, which is what selectedIndex 0
 * produces, returns 0.dp.
 */
private fun List<Dp>.sumOf(): Dp {
    var total = 0.dp
    for (width in this) {
        total += width
    }
    return total
}
