/*
 * Forwards a decorated text field request to qb.g_2.n. Each call receives an inner field lambda,
 * the composer and a changed bitmask, and merges a check on the inner lambda into that bitmask. It
 * then either takes the skip branch or passes the inner lambda together with all twelve
 * constructor fields.
 */
package app.ui3

import app.ui2.m1_2
import l0.o1_2
import o2.v0_2
import x3.a0_2
import x3.i0_2

class DecoratedTextFieldLambda(
    @JvmField val textStyle: a0_2,
    @JvmField val enabled: Boolean,
    @JvmField val placeholder: Function2<s1.n, Int, Unit>?,
    @JvmField val leadingIcon: Function2<s1.n, Int, Unit>?,
    @JvmField val trailingIcon: Function2<s1.n, Int, Unit>?,
    @JvmField val singleLine: Boolean,
    @JvmField val keyboardOptions: i0_2,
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
        // Bits 1–2 (mask 6) are filled only when the caller left them at zero: i(innerTextField)
        // true adds 4 and false adds 2. With incoming 16 and false, the mask becomes 18, which
        // meets the skip test below. With true it becomes 20, and 20 and 0x13 = 16, so qb.g_2.n is
        // called.
        if ((intValueChanged and 6) == 0) {
            intValueChanged = intValueChanged or (if ((composer as s1.r_2).i(innerTextField)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((intValueChanged and 0x13) == 18 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            // Only those two bits are forwarded, moved into bits 4–6: 20 shl 3 = 160, and 160 and
            // 0x70 = 32. The sixth argument is always null.
            qb.g_2.n(
                textStyle.a.b,
                innerTextField,
                enabled,
                placeholder,
                leadingIcon,
                null,
                trailingIcon,
                singleLine,
                keyboardOptions,
                readOnly,
                interactionSource,
                visualTransformation,
                colors,
                paddings,
                composer,
                intValueChanged shl 3 and 0x70
            )
        }
        return Unit
    }
}
