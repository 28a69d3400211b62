/*
 * Forwards a label, modifier and enabled flag to one of three composable functions chosen by kind:
 * p8.u_2.b for 0, r00.l_2.c for 1, and x7.i_2.e otherwise. Each call also receives a changed value
 * recomputed from the stored flags, plus the stored mask. Each branch casts the incoming second
 * argument to Integer and returns the unit value.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function2;

public final class ComposeTripleContent implements Function2 {
    public final int kind;
    public final String label;
    public final h2.q_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final int mask;

    public ComposeTripleContent(String label, h2.q_2 modifier, boolean enabled, int flags, int mask, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                s1.n composer = (s1.n) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 of the stored flags before passing them to K, so flags 4 becomes 5,
                // while flags 5 stays 5.
                int changed = s1.z_2.K(flags | 1);
                p8.u_2.b(label, modifier, enabled, composer, changed, mask);
                break;
            }
            case 1: {
                s1.n composer = (s1.n) composerArg;
                ((Integer) changedArg).getClass();
                // Same recomputation as kind 0; only the target function differs.
                int changed = s1.z_2.K(flags | 1);
                r00.l_2.c(label, modifier, enabled, composer, changed, mask);
                break;
            }
            default: {
                s1.n composer = (s1.n) composerArg;
                ((Integer) changedArg).getClass();
                int changed = s1.z_2.K(flags | 1);
                x7.i_2.e(label, modifier, enabled, composer, changed, mask);
                break;
            }
        }
        return nv.a0_2.a;
    }
}
