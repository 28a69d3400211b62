/*
 * Holds three composable bodies in one class, chosen by the kind that each public constructor
 * fixes. Kind 0 draws a padded button slot that shows a selection indicator when the invoked value
 * is true and a label when it is false. Kind 1 hands everything to DialogRenderer.ButtonContent,
 * and kind 2 decorates a text field using colors taken from FieldColors. What content and callback
 * hold depends on kind, so each branch casts them back to the types its constructor stored.
 */
package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.compose.AppTheme
import app.ui.textfield.FieldDefaults
import app.uicore.FieldColors

class PaymentMethodLambda private constructor(
    val kind: Int,
    val label: String,
    val content: Any?,
    val flag1: Boolean,
    val flag2: Boolean,
    val callback: Any?,
) {
    constructor(label: String, state: ButtonState, flag1: Boolean, flag2: Boolean, callback: () -> Unit) :
        this(1, label, state, flag1, flag2, callback)

    constructor(flag1: Boolean, callback: () -> Unit, state: ButtonState, label: String, flag2: Boolean) :
        this(0, label, state, flag1, flag2, callback)

    /**
     * Here content holds the placeholder text and callback holds the colors; kind 2 casts both
     * back to those types.
     */
    constructor(flag1: Boolean, colors: FieldColors, label: String, flag2: Boolean, placeholder: String) :
        this(2, label, placeholder, flag1, flag2, colors)

    @Composable
    operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val selected = value as Boolean
                val onComplete = callback as () -> Unit
                val state = content as ButtonState
                Box(modifier = androidx.compose.foundation.layout.b_2.c.padding(horizontal = 8.dp)) {
                    if (selected) {
                        // flag1 chooses between the two indicator styles; both receive the same
                        // completion callback.
                        if (flag1) {
                            DialogRenderer.FlaggedIndicator(onComplete)
                        } else {
                            DialogRenderer.DefaultIndicator(onComplete)
                        }
                    } else {
                        // A labeled state shows its own label, any other state the default string resource
                        val hasLabel = state is LabeledButtonState
                        val text = if (hasLabel) label else stringResource(2132018678)
                        DialogRenderer.ButtonLabel(text, !hasLabel, flag2)
                    }
                }
            }
            1 -> {
                DialogRenderer.ButtonContent(label, content as ButtonState, flag1, flag2, callback as () -> Unit)
            }
            else -> {
                val innerTextField = value as @Composable () -> Unit
                val colors = callback as FieldColors
                // Remembered so the same interaction source is kept across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                val textColor = AppTheme.colors.onSurface
                // flag1 switches the border between the emphasis and neutral colors, and the
                // placeholder below also receives flag1.
                val borderColor = if (flag1) colors.emphasis else colors.neutral
                val cursorColor = AppTheme.colors.primary
                val neutral = colors.neutral
                val accent = colors.accent
                // Arguments are positional: the text color, one transparent slot, the border, the
                // cursor, three neutral slots, two transparent slots and two accent slots.
                val fieldColors =
                    FieldDefaults.colors(
                        textColor,
                        Color.Transparent,
                        borderColor,
                        cursorColor,
                        neutral,
                        neutral,
                        neutral,
                        Color.Transparent,
                        Color.Transparent,
                        accent,
                        accent,
                    )
                // Zero padding on every side.
                val contentPadding = PaddingValues()
                // The placeholder is built from content cast to String, so a kind 2 instance must
                // hold the placeholder text in content.
                val placeholder =
                    rememberComposableLambda(-1472332780, true, TextFieldSlotLambda(flag1, content as String, 1))
                FieldDefaults.DecorationBox(
                    label,
                    innerTextField,
                    flag2,
                    true,
                    VisualTransformation.None,
                    interactionSource,
                    null,
                    placeholder,
                    null,
                    null,
                    fieldColors,
                    contentPadding,
                )
            }
        }
    }
}
