/*
 * Emits a button label through Buttons.label, with color combined by o2.t_2.b with the value from
 * composerImpl.k(g1.a1_2.a); p1 is ignored. When changed has bit 16 set and bit 1 clear and B()
 * returns true, S() is called instead of emitting the label.
 */
package app.widgets

import app.buttons.Buttons

/** Label content of a text button, tinted with the current content alpha. */
public class TextButtonContent(
    public val text: String,
    public val color: Long,
    public val textStyle: s3.t0_2,
    public val enabled: Boolean,
    public val loading: Boolean,
    public val locked: Boolean,
) : dw.o_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as s1.n
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            val composerImpl = composer as s1.r_2
            val tint = o2.t_2.b((composerImpl.k(g1.a1_2.a) as Number).toFloat(), color)
            Buttons.label(text, tint, textStyle, enabled, loading, locked, composerImpl, 0)
        }
        return nv.a0_2.a
    }
}
