/*
 * Renders a row of text segments from options, marking the one at selectedIndex as chosen and
 * reporting taps to onClick by their index. The composable keeps no state of its own, so the
 * caller must pass the new index back in for the highlight to move. Each segment and label gets a
 * test tag built from the prefix and the option text.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.darkGrey

/**
 * If selectedIndex is outside 0 until options.size, no segment is shown as selected. Duplicate
 * option strings give duplicate test tags.
 */
@Composable
fun PotbellySegmentedButton(
    selectedIndex: Int,
    options: List<String>,
    testTagPrefix: String,
    onClick: (Index: Int) -> Unit,
) {
    // Modifier order matters here: the top padding sits outside the rounded border, and the inner
    // padding adds space between the border and the segments.
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .padding(top = getDimens().space2)
            .border(1.dp, lightGrey, RoundedCornerShape(getDimens().space1))
            .testTag("$testTagPrefix-SegmentedButtonRow")
            .padding(getDimens().space1),
    ) {
        options.forEachIndexed { index, option ->
            val selected = index == selectedIndex
            // Both border colours are transparent, so only the row's outer border shows. The empty
            // icon lambda removes the default icon.
            SegmentedButton(
                selected = selected,
                onClick = { onClick(index) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                modifier = Modifier
                    .padding(getDimens().space1)
                    .testTag("$testTagPrefix-$option-SegmentedButton"),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = blue,
                    activeContentColor = white,
                    activeBorderColor = transparent,
                    inactiveContainerColor = white,
                    inactiveContentColor = darkGrey,
                    inactiveBorderColor = transparent,
                ),
                icon = {},
                label = {
                    val textStyle = MaterialTheme.typography.bodySmall
                    // The selected option gets its own weight; the others keep the style's weight
                    val fontWeight = if (selected) {
                        // For options ["A", "B"] with selectedIndex 1, only "B" is drawn bold.
                        FontWeight.Bold
                    } else MaterialTheme.typography.bodySmall.fontWeight
                    Text(
                        text = option,
                        modifier = Modifier
                            .testTag("$testTagPrefix-$option-SegmentedButtonLabel"),
                        fontWeight = fontWeight,
                        style = textStyle,
                    )
                },
            )
        }
    }
}
