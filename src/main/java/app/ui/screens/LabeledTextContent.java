/*
 * Draws a text element through mh.n.g after building its string and modifier. The title may be
 * formatted through a string lookup, and when the icon is hidden a semantics block is attached to
 * the modifier. Each decision sits in its own impl.Z group, which is closed by impl.q(false), and
 * the early-exit test can skip all of it.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {
    public final boolean showTitle;
    public final String title;
    public final boolean showIcon;

    public LabeledTextContent(String title, boolean showTitle, boolean showIcon) {
        this.showTitle = showTitle;
        this.title = title;
        this.showIcon = showIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        // Returns early only when the low two bits of changedArg equal 2 and B() is true.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            s1.r_2 composerImpl = (s1.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.S();
                return nv.a0_2.a;
            }
        }
        s1.r_2 impl = (s1.r_2) composer;
        // Every impl.Z call here is matched by a later impl.q(false) on all paths, including both
        // showIcon outcomes.
        impl.Z(-771945217);
        boolean showTitle = this.showTitle;
        String text = this.title;
        // With showTitle true, the title becomes the only format argument to k5.e_2.S with
        // 2132018508; otherwise the raw title is shown.
        if (showTitle) {
            text = k5.e_2.S(2132018508, new Object[]{text}, impl);
        }
        impl.q(false);
        impl.Z(-771935689);
        boolean showIcon = this.showIcon;
        h2.q_2 modifier = h2.n.b;
        // Only when showIcon is false is the modifier extended; with the icon shown, h2.n.b
        // reaches mh.n.g unchanged.
        if (!showIcon) {
            impl.Z(-771933550);
            Object cached = impl.M();
            s1.v0_2 empty = s1.m.a;
            // A new SemanticsBlock(7) is made and stored with k0 only while the value read from
            // M() is still s1.m.a; later passes reuse the stored instance.
            if (cached == empty) {
                cached = new SemanticsBlock(7);
                impl.k0(cached);
            }
            Function1 semantics = (Function1) cached;
            impl.q(false);
            modifier = p3.q_2.b(modifier, semantics);
        }
        impl.q(false);
        mh.n.g(modifier, text, 0, impl, 0);
        return nv.a0_2.a;
    }
}
