/*
 * Forwards a labelled text field request to qb.g_2.n. It merges a check on the inner field lambda
 * into the changed bitmask, then either takes the skip branch or passes the label, the inner
 * lambda and every other constructor field, with supportingText in the seventh position.
 */
package app.ui3

import app.ui2.m1_2
import l0.o1_2
import o2.v0_2
import x3.i0_2

class TextFieldLambda2(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val leadingIcon: Function2<s1.n, Int, Unit>?,
    @JvmField val trailingIcon: Function2<s1.n, Int, Unit>?,
    @JvmField val placeholder: Function2<s1.n, Int, Unit>?,
    @JvmField val supportingText: Function2<s1.n, Int, Unit>?,
    @JvmField val singleLine: Boolean,
    @JvmField val textStyle: i0_2,
    @JvmField val readOnly: Boolean,
    @JvmField val interactionSource: j0.l_2,
    @JvmField val visualTransformation: v0_2,
    @JvmField val colors: m1_2,
    @JvmField val paddings: o1_2
) : dw.o_2<Any?, Any?, Any?, Any?> {
    override operator fun invoke(
        innerTextFieldArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val innerTextField = innerTextFieldArg as Function2<s1.n, Int, Unit>
        val composer = composerArg as s1.n
        var intValueChanged = (changedArg as Number).toInt()
        // Same rule as DecoratedTextFieldLambda: bits 1–2 get 4 when i(innerTextField) is true and
        // 2 when it is false, but only if the caller left them at zero.
        if ((intValueChanged and 6) == 0) {
            intValueChanged = intValueChanged or (if ((composer as s1.r_2).i(innerTextField)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((intValueChanged and 0x13) == 18 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            // Only bits 1–2 survive, moved to bits 4–6: 18 shl 3 = 144, and 144 and 0x70 = 16.
            val shl = intValueChanged shl 3 and 0x70
            // The i0_2 field named textStyle goes in the ninth argument, the slot where
            // DecoratedTextFieldLambda passes its i0_2 keyboardOptions.
            qb.g_2.n(
                label,
                innerTextField,
                enabled,
                leadingIcon,
                trailingIcon,
                placeholder,
                supportingText,
                singleLine,
                textStyle,
                readOnly,
                interactionSource,
                visualTransformation,
                colors,
                paddings,
                composer,
                shl
            )
        }
        return Unit
    }
}
