/*
 * Composes a full-width box that holds a filled button and then an overlay from Buttons.overlay,
 * all driven by the constructor parameters. invoke takes the composer in p1 and an Int flag word
 * in p2. When the flag test and B() both pass, it calls S() and emits nothing. Otherwise it emits
 * the box node, then the button with its TextButtonContent label, then the overlay, and finishes
 * with q(true).
 */
package app.widgets

import app.buttons.Buttons
import app.theme.Dimensions

/** Full-width box holding a filled button with a text label and an overlay drawn above it. */
public class ContentCard(
    public val modifier: h2.q_2,
    public val onClick: dw.a_2,
    public val enabled: Boolean,
    public val shape: t0.f_2,
    public val border: f0.x_2,
    public val containerColor: Long,
    public val overlayVisible: Boolean,
    public val onOverlayClick: dw.a_2,
    public val actionLabel: String,
    public val actionLabelColor: Long,
    public val actionTextStyle: s3.t0_2,
    public val loading: Boolean,
    public val locked: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as s1.n
        // For example, p2 = 6 gives 6 and 3 = 2, so whether content is skipped depends on B(). p2
        // = 1 gives 1, which fails the test, so content is emitted.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            val boxModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
            val measurePolicy = l0.p_2.d(h2.d_2.e, false)
            val compositeKeyHash = s1.z_2.t(composer)
            val composerImpl = composer as s1.r_2
            val localMap = composerImpl.m()
            val materialized = fw.a_2.Y(boxModifier, composer)
            val factory = h3.g_2.b
            // Emit the box layout node.
            composerImpl.d0()
            // S selects between creating the node with the factory and calling n0(), and the
            // setters below run in both cases.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.n0()
            }
            s1.z_2.G(measurePolicy, h3.g_2.f, composer)
            s1.z_2.G(localMap, h3.g_2.e, composer)
            val setCompositeKeyHash = h3.g_2.g
            // The key hash is written only when S is set or M() differs from the current hash.
            if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            s1.z_2.G(materialized, h3.g_2.d, composer)
            // The button takes full width via b_2.c with 1.0f, and b_2.a receives Float.NaN
            // alongside Dimensions.standard.button.minHeight.
            val buttonModifier =
                androidx.compose.foundation.layout.b_2.a(
                    androidx.compose.foundation.layout.b_2.c(h2.n.b, 1.0f),
                    Float.NaN,
                    Dimensions.standard.button.minHeight,
                )
            val colors = g1.o0_2.a(containerColor, 0L, containerColor, 0L, composer, 0, 10)
            val label =
                a2.q_2.c(
                    -223158185,
                    TextButtonContent(actionLabel, actionLabelColor, actionTextStyle, enabled, loading, locked),
                    composer,
                )
            g1.z0_2.l(onClick, buttonModifier, enabled, shape, border, colors, null, label, composer, 805306368, 280)
            // The overlay is emitted after the button inside the same box, so it comes later among
            // the box's children.
            Buttons.overlay(enabled, overlayVisible, onOverlayClick, composer, 6)
            // Pairs with the d0() call above, so any content added to the box must sit before it.
            composerImpl.q(true)
        }
        return nv.a0_2.a
    }
}
