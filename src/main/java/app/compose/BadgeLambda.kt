/*
 * Holds two composable bodies in one class and picks between them by kind: kind 0 draws a badge
 * from the stored click handler and text, and kind 1 returns the label color's value from a field
 * color scheme. Each public constructor fixes kind and what obj1 and obj2 hold, and the casts in
 * each branch rely on that.
 */
package app.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import app.ui.field.FieldFocusState
import app.ui.textfield.FieldColorScheme

class BadgeLambda private constructor(
    val kind: Int,
    val flag1: Boolean,
    val flag2: Boolean,
    val obj1: Any?,
    val obj2: Any?,
) {
    constructor(colors: FieldColorScheme, interactionSource: InteractionSource, flag1: Boolean, flag2: Boolean) :
        this(1, flag1, flag2, colors, interactionSource)

    constructor(flag1: Boolean, flag2: Boolean, onClick: () -> Unit, text: String) :
        this(0, flag1, flag2, onClick, text)

    @Composable
    operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                ItemRenderer.Badge(flag1, flag2, obj1 as () -> Unit, obj2 as String)
            }
            else -> {
                val enabled =
                    if (p1 as FieldFocusState == FieldFocusState.UnfocusedEmpty) false else flag2
                return (obj1 as FieldColorScheme)
                    .labelColor(flag1, enabled, obj2 as InteractionSource)
                    .value
            }
        }
        return Unit
    }
}
