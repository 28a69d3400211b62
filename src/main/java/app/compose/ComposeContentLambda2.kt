/*
 * A function object whose kind field picks one of four composable content bodies, casting its
 * untyped arguments back to a Composer, an Int changed mask and, for kinds 1 and 3, a layout
 * scope. Each branch first reads the changed bits to decide whether the composer may skip the
 * group and keep its previous output. Kind 0 passes target as a click callback, together with an
 * IconContentLambda built from flag, to another composable. Kind 1 draws a padded, theme-colored
 * icon from a PaymentMethodStyle, but only when flag is set. Kind 2 emits a cached drop-down arrow
 * whose description and angle depend on flag. Any other kind hands target and flag to a defaults
 * object.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.paymentsheet.coroutines.PaymentMethodStyle

/**
 * target holds the kind-specific payload: a callback for kind 0, a PaymentMethodStyle for kind 1,
 * an a2.i_2 for kind 2 and a p1.p_2 otherwise. A mismatched kind and target fails with
 * ClassCastException on invoke.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda2(
    val target: Any?,
    val flag: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 1 and stores the style as target, which is what branch 1 casts it back to.
     */
    constructor(flag: Boolean, style: PaymentMethodStyle) : this(style, flag, 1)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Masking with 0x11 leaves 16 only when the tracked parameter is reported
                // unchanged and the force bit 1 is clear. Skipping additionally needs the composer
                // to be in skipping mode.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                g1.d2_2.a(
                    target as () -> Unit,
                    null,
                    false,
                    a2.q_2.c(782248533, IconContentLambda(flag), composer),
                    composer,
                    24576,
                    14
                )
                return Unit
            }
            1 -> {
                val rowScope = scopeArg as l0.w1_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val style = target as PaymentMethodStyle
                // When bits 1 and 2 (mask 6) are both zero, the caller gave no information about
                // the row scope. The composer is then asked, and 4 (changed) or 2 (same) is ORed
                // in; otherwise the caller's bits are kept.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Masking with 0x13 gives 18 only when the scope is known to be the same (2), bit
                // 16 is set and the force bit is clear. For example, a mask of 0x12 with a
                // skipping composer returns early.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // With flag false the branch emits nothing, so the row gets no icon.
                if (flag) {
                    // Only the end padding comes from the style; the color switches to
                    // darkIconColor when the composer-based check returns true and uses iconColor
                    // otherwise.
                    g1.f2_2.b(
                        com.bumptech.glide.c_2.s(),
                        null,
                        l0.d_2.u(l0.d_2.B(rowScope.b(), 0.0f, 0.0f, style.endPadding, 0.0f, 11), 3, 0.0f, 2),
                        o2.c0_2.c((if (f0.p_2.m(composer)) style.darkIconColor else style.iconColor).color),
                        composer,
                        48
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Any mask other than 16 after masking with 0x11 counts as a change. shouldExecute
                // also receives the force bit, so it can run the body even when nothing changed.
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    (target as a2.i_2).invoke(composer, 0)
                    l0.d_2.e(androidx.compose.foundation.layout.b_2.l(Modifier, m1.w_2.e), composer)
                    // The drop-down arrow vector is built once and cached.
                    var icon = n1.t0_2.f
                    // The vector is built only on the first use and is then stored in a static
                    // field, so later recompositions reuse the same ImageVector.
                    if (icon == null) {
                        icon = ImageVector.Builder("Filled.ArrowDropDown", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
                            path(fill = SolidColor(Color.Black)) {
                                // Traces (7,10) to (12,15) to (17,10) and closes, a filled
                                // downward-pointing triangle inside the 24 by 24 viewport.
                                moveTo(7.0f, 10.0f)
                                lineToRelative(5.0f, 5.0f)
                                lineToRelative(5.0f, -5.0f)
                                close()
                            }
                        }.build()
                        n1.t0_2.f = icon
                    }
                    val description: String
                    // The two branches use distinct replace-group keys, so toggling flag swaps
                    // groups instead of reusing the other branch's slot data.
                    if (flag) {
                        composer.startReplaceGroup(1509384391)
                        description = n1.t0_2.i(composer, 2132017669)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1509478662)
                        description = n1.t0_2.i(composer, 2132017673)
                        composer.endReplaceGroup()
                    }
                    // The modifier call receives 180.0 when flag is set and 0.0 otherwise, and the
                    // description is the string resource chosen above.
                    m1.e4.b(icon, description, p8.u_2.e0(Modifier, if (flag) 180.0f else 0.0f), 0L, composer, 0, 8)
                } else {
                    // When nothing changed, the group's earlier output stays in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val boxScope = scopeArg as l0.s_2
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // The box scope gets the same fill-in rule as kind 1: unknown scope bits are
                // resolved by asking the composer.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    val defaults = p1.f_2.a
                    val modifier = boxScope.a(Modifier, h2.d_2.b)
                    // The defaults receiver takes target cast to p1.p_2, the flag and a modifier
                    // derived from the box scope.
                    defaults.a(target as p1.p_2, flag, modifier, 0L, 0L, 0.0f, composer, 1572864)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
