/*
 * Builds a titled content section: a Surface holds a Column in which optional title and subtitle
 * slots sit above the main content. Each slot is wrapped in a padded box tagged with a layout id,
 * and a shared measure policy places the boxes by those ids. spacedContainer lays out arbitrary
 * content with a measure policy built from two padding values.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Layout pieces: padded title/text slots, the surface holding them and a spaced container.
 */
object FormComponents {
    val sectionPadding: Modifier = Modifier.padding(start = 24.dp, end = 24.dp)
    /**
     * Adds 28dp below the text slot, on top of the same 24dp side padding the title slot uses.
     */
    val fieldPadding: Modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 28.dp)
    val titleSize: TextUnit = 40.sp
    val subtitleSize: TextUnit = 36.sp
    val textSize: TextUnit = 38.sp

    @Composable
    fun ColumnScope.titledSlots(
        title: (@Composable () -> Unit)?,
        subtitle: (@Composable () -> Unit)?,
    ) {
        // A null slot is left out of the content entirely, so the measure policy may receive only
        // one child or none.
        Layout(
            content = {
                title?.let {
                    // The layoutId "title" or "text" is how the measure policy tells the two boxes
                    // apart, so renaming either id would break their placement.
                    Box(sectionPadding.layoutId("title").align(Alignment.Start)) {
                        it()
                    }
                }
                subtitle?.let {
                    Box(fieldPadding.layoutId("text").align(Alignment.Start)) {
                        it()
                    }
                }
            },
            modifier = Modifier.weight(1f, false),
            measurePolicy = remember { titledSlotsMeasurePolicy },
        )
    }

    @Composable
    fun contentSection(
        content: @Composable () -> Unit,
        modifier: Modifier,
        title: (@Composable () -> Unit)?,
        subtitle: (@Composable () -> Unit)?,
        shape: Shape,
        backgroundColor: Color,
        contentColor: Color,
    ) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
        ) {
            Column {
                // The slots are composed before content, so any title and subtitle appear above
                // the main content inside the same Column.
                titledSlots(title, subtitle)
                content()
            }
        }
    }

    @Composable
    fun spacedContainer(
        horizontalPadding: Dp,
        verticalPadding: Dp,
        content: @Composable () -> Unit,
    ) {
        Layout(
            content = content,
            modifier = Modifier,
            measurePolicy = remember(horizontalPadding, verticalPadding) { SpacedContainerMeasurePolicy(horizontalPadding, verticalPadding) },
        )
    }
}
