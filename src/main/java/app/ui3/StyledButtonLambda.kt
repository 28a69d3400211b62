/*
 * Produces one of three results depending on kind, and every Z call is matched by a q(false)
 * before the branch ends. Kind 0 returns the incoming modifier. When enabled, it first extends
 * that modifier with a b_2 value built from the content text and a description from k5.e_2.T,
 * cached through M and k0. Kind 1 passes the content text to j5_2.b with the AppTypography button
 * style and the buttonText color combined with an alpha chosen from enabled and the content color.
 * Any other kind passes the text with the k5_2 style i and a color from x0_2 or o2.t_2.k.
 */
package app.ui3

import app.ui2.c1_2
import app.ui2.j5_2
import app.ui2.k5_2
import app.ui2.l5_2
import app.ui2.x0_2
import app.ui2.y0_2
import o2.c0_2
import theme.AppColors
import theme.AppThemeLocals
import theme.AppTypography

class StyledButtonLambda(
    @JvmField val kind: Int,
    @JvmField val content: String,
    @JvmField val enabled: Boolean
) : dw.o_2<Any?, Any?, Any?, Any?> {

    /**
     * The two-argument constructor always selects kind 0. Its parameters come in the order
     * (enabled, content), the reverse of the field order.
     */
    constructor(enabled: Boolean, content: String) : this(0, content, enabled)

    /**
     * Kind 0 returns a modifier, while the other kinds return Unit, so what a caller gets back
     * depends on kind.
     */
    override operator fun invoke(receiverArg: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> {
                var modifier = receiverArg as h2.q_2
                val composer = composerArg as s1.n
                (changedArg as Number).toInt()
                val composerImpl = composer as s1.r_2
                composerImpl.Z(1787698759)
                val description = k5.e_2.T(composerImpl, 2132017459)
                if (enabled) {
                    composerImpl.Z(-1347526150)
                    val text = this.content
                    // Kotlin's non-short-circuit or makes both g calls run on every pass, so
                    // description is checked even when text already reports a change.
                    val invalid = composerImpl.g(text) or composerImpl.g(description)
                    var remembered = composerImpl.M()
                    // A new b_2 value is built and stored with k0 when either input changed or M()
                    // returns s1.m.a; otherwise the value returned by M() is reused.
                    if (invalid || remembered == s1.m.a) {
                        remembered = com.braze.ui.b_2(text, description, 12)
                        composerImpl.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val properties = remembered as Function1<Any?, Unit>
                    composerImpl.q(false)
                    // When enabled is false this step is skipped, and the modifier is returned
                    // exactly as received.
                    modifier = p3.q_2.c(modifier, false, properties)
                }
                composerImpl.q(false)
                modifier
            }
            1 -> {
                val composer = composerArg as s1.n
                // Kinds 1 and 2 test bits 0 and 4 (mask 0x11) against 16 and use the incoming mask
                // unchanged. Changed 16 can skip, while 17 or 0 always reach j5_2.b.
                val intValue = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((intValue and 0x11) == 16 && (composer as s1.r_2).B()) {
                    (composer as s1.r_2).S()
                } else {
                    val composerImpl = composer as s1.r_2
                    composerImpl.Z(-443512897)
                    val appColors = composerImpl.k(AppThemeLocals.LocalAppColors) as AppColors
                    composerImpl.q(false)
                    val baseColor = appColors.buttonText
                    val alpha: Float
                    if (enabled) {
                        composerImpl.Z(1561607408)
                        val contentColor = (composerImpl.k(c1_2.a) as o2.t_2).a
                        // When enabled, alpha is 1.0f in two cases: x0_2.i() is true and
                        // s(contentColor) exceeds 0.5, or i() is false and s(contentColor) is
                        // below 0.5. Otherwise alpha is 0.87f, including an exact 0.5 in both
                        // branches.
                        alpha = if (
                            if ((composerImpl.k(y0_2.a) as x0_2).i()) {
                                c0_2.s(contentColor) > 0.5
                            } else {
                                c0_2.s(contentColor) < 0.5
                            }
                        ) 1.0f else 0.87f
                        composerImpl.q(false)
                    } else {
                        composerImpl.Z(1561608148)
                        val contentColor = (composerImpl.k(c1_2.a) as o2.t_2).a
                        if ((composerImpl.k(y0_2.a) as x0_2).i()) {
                            c0_2.s(contentColor)
                        } else {
                            c0_2.s(contentColor)
                        }
                        composerImpl.q(false)
                        // Disabled text always uses alpha 0.38f, whatever the content color.
                        alpha = 0.38f
                    }
                    val textColor = o2.t_2.b(alpha, baseColor)
                    composerImpl.Z(-1418551394)
                    val typography = composerImpl.k(AppThemeLocals.LocalAppTypography) as AppTypography
                    composerImpl.q(false)
                    val style = typography.button
                    j5_2.b(
                        content,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                }
                Unit
            }
            else -> {
                val composer = composerArg as s1.n
                val intValue = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((intValue and 0x11) == 16 && (composer as s1.r_2).B()) {
                    (composer as s1.r_2).S()
                } else {
                    val composerImpl = composer as s1.r_2
                    composerImpl.Z(399781910)
                    // Enabled text takes its color from c() on the x0_2 read through y0_2.a;
                    // disabled text uses the fixed o2.t_2.k.
                    val textColor = if (enabled) (composerImpl.k(y0_2.a) as x0_2).c() else o2.t_2.k
                    composerImpl.q(false)
                    val style = (composerImpl.k(l5_2.b) as k5_2).i
                    j5_2.b(
                        content,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composerImpl,
                        0,
                        0,
                        65530
                    )
                }
                Unit
            }
        }
}
