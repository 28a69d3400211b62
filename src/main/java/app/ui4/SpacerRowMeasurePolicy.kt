/*
 * Measures children in one of three ways chosen by mode, then hands the placeables and any
 * computed offsets to RowLayout or DialogSheetLayout for placement. Modes 0 and 1 split the
 * children into the one tagged Spacer and the rest. They cap width in mode 0 and height in mode 1,
 * and report the full maximum size. Every other mode fits a required text and optional action and
 * dismissAction buttons into a row no wider than DialogMaxWidth. Its vertical offsets depend on
 * whether the text counts as one line.
 */
package app.ui4

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.ui.SpacingDefaults
import app.ui.TitleDefaults

class SpacerRowMeasurePolicy(@JvmField val mode: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (mode) {
            0 -> {
                // first throws NoSuchElementException when no child carries the Spacer id; the
                // spacer may be at most SpacerSize wide.
                val spacer = measurables.first { it.layoutId == "Spacer" }
                val spacerPlaceable = spacer.measure(
                    constraints.copy(minWidth = 0, maxWidth = SpacingDefaults.SpacerSize.roundToPx())
                )
                // Every other child may take at most half of maxWidth, rounded down (500 of 1001),
                // and minWidth drops to 0 so narrower children are allowed.
                val content = measurables.filter { it.layoutId != "Spacer" }.map {
                    it.measure(constraints.copy(minWidth = 0, maxWidth = constraints.maxWidth / 2))
                }
                // The reported size is the full maximum whatever the children measured, and
                // RowLayout receives the same mode value.
                layout(
                    constraints.maxWidth,
                    constraints.maxHeight,
                    emptyMap(),
                    RowLayout(content, spacerPlaceable, 0)
                )
            }

            // Mirrors mode 0 on the vertical axis, capping heights instead of widths.
            1 -> {
                val spacer = measurables.first { it.layoutId == "Spacer" }
                val spacerPlaceable = spacer.measure(
                    constraints.copy(minHeight = 0, maxHeight = SpacingDefaults.SpacerSize.roundToPx())
                )
                val content = measurables.filter { it.layoutId != "Spacer" }.map {
                    it.measure(constraints.copy(minHeight = 0, maxHeight = constraints.maxHeight / 2))
                }
                layout(
                    constraints.maxWidth,
                    constraints.maxHeight,
                    emptyMap(),
                    RowLayout(content, spacerPlaceable, 1)
                )
            }

            else -> {
                val dialogWidth = minOf(
                    constraints.maxWidth,
                    DialogComposables.DialogMaxWidth.roundToPx()
                )

                // Both buttons are optional and are measured with the incoming constraints
                // unchanged.
                val actionMeasurable = measurables.firstOrNull { it.layoutId == "action" }
                val actionPlaceable = actionMeasurable?.measure(constraints)

                val dismissMeasurable = measurables.firstOrNull { it.layoutId == "dismissAction" }
                val dismissPlaceable = dismissMeasurable?.measure(constraints)

                // Width left for the text after both buttons; ButtonSpacing is subtracted only
                // when no dismiss button takes room. With dialogWidth 600, action 120, spacing 8
                // and no dismiss this gives 472, and with a 48-wide dismiss it gives 432.
                val contentStart = dialogWidth - (actionPlaceable?.width ?: 0) -
                    (dismissPlaceable?.width ?: 0) -
                    if ((dismissPlaceable?.width ?: 0) == 0) DialogComposables.ButtonSpacing.roundToPx() else 0

                // Raising the width to at least minWidth keeps maxWidth >= minWidth in the copied
                // constraints, which Constraints requires. It also turns a negative remainder into
                // a usable width.
                val contentWidth = contentStart.coerceAtLeast(constraints.minWidth)

                val textMeasurable = measurables.first { it.layoutId == "text" }
                val textPlaceable = textMeasurable.measure(
                    constraints.copy(maxWidth = contentWidth, minHeight = 0)
                )

                val textFirstBaseline = textPlaceable[FirstBaseline]
                val textLastBaseline = textPlaceable[LastBaseline]

                // The dismiss button sits at the end, the action right before it
                val dismissX = dialogWidth - (dismissPlaceable?.width ?: 0)
                val actionX = dismissX - (actionPlaceable?.width ?: 0)

                // Text counts as one line when both baselines match or either is unknown, so text
                // without baselines takes the single-line path.
                val singleLine = textFirstBaseline == textLastBaseline ||
                    textFirstBaseline == AlignmentLine.Unspecified ||
                    textLastBaseline == AlignmentLine.Unspecified

                val dialogHeight: Int
                val textPlacement: Int
                val actionY: Int
                if (singleLine) {
                    // Centre the text vertically and align the action's first baseline with it
                    dialogHeight = maxOf(
                        TitleDefaults.TitleTop.roundToPx(),
                        maxOf(
                            actionPlaceable?.height ?: 0,
                            dismissPlaceable?.height ?: 0
                        )
                    )
                    textPlacement = (dialogHeight - textPlaceable.height) / 2
                    actionY = if (actionPlaceable != null) {
                        val actionBaseline = actionPlaceable[FirstBaseline]
                        if (actionBaseline != AlignmentLine.Unspecified) {
                            // Aligns first baselines: text baseline 15 at offset 18 and action
                            // baseline 24 give an action offset of 9.
                            textFirstBaseline + textPlacement - actionBaseline
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } else {
                    // Put the text's first baseline at the padding and centre the action vertically
                    textPlacement = DialogComposables.DialogPadding.roundToPx() - textFirstBaseline
                    // Padding 30 and first baseline 16 put the text at 14. The height is then the
                    // larger of TitleBottom and the text height plus 14.
                    dialogHeight = maxOf(
                        TitleDefaults.TitleBottom.roundToPx(),
                        textPlaceable.height + textPlacement
                    )
                    actionY = if (actionPlaceable != null) {
                        (dialogHeight - actionPlaceable.height) / 2
                    } else {
                        0
                    }
                }

                // The dismiss button is centred vertically in both cases, while the action is
                // baseline-aligned for single-line text.
                val dismissY = if (dismissPlaceable != null) {
                    (dialogHeight - dismissPlaceable.height) / 2
                } else {
                    0
                }

                val sheetLayout = DialogSheetLayout(
                    textPlaceable,
                    textPlacement,
                    dismissPlaceable,
                    dismissX,
                    dismissY,
                    actionPlaceable,
                    actionX,
                    actionY
                )

                layout(dialogWidth, dialogHeight, emptyMap(), sheetLayout)
            }
        }
    }

    /**
     * Shared policies for modes 0 and 1; the dialog layout needs an instance built with any other
     * mode.
     */
    companion object {
        @JvmField
        val ROW_SPACED = SpacerRowMeasurePolicy(0)

        @JvmField
        val COLUMN_SPACED = SpacerRowMeasurePolicy(1)
    }
}
