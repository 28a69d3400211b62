/*
 * Captures the arguments of CartScreen.StatusIndicator so that the call can run later with only a
 * composer supplied.
 */
package app.navigation2;

import cart.CartScreen;

import kotlin.jvm.functions.Function2;

public final class StatusText implements Function2 {

    public final h2.q_2 modifier;
    public final long background;
    public final long contentColor;
    public final float elevation;
    public final int flags;
    public final int changed;

    public StatusText(float elevation, int flags, int changed, long background, long contentColor, h2.q_2 modifier) {
        this.modifier = modifier;
        this.background = background;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s1.n composer = (s1.n) p1;
        // Only flags gets its lowest bit set, so flags 4 becomes K(5). changed is passed through
        // unchanged, and p2 is ignored.
        int i = s1.z_2.K(flags | 1);
        CartScreen.StatusIndicator(
            elevation,
            i,
            changed,
            background,
            contentColor,
            modifier,
            composer
        );
        return nv.a0_2.a;
    }
}
