/*
 * Binds a modifier, a title and a $$changed value, then on invoke sends them with the composer to
 * one of four renderers chosen by $kind. The (int, h2.q_2, String) constructor fixes kind 1 and
 * the (h2.q_2, String, int, int) one fixes kind 2. The five-argument constructor takes kind from
 * its caller, so kind 0 and the default branch are reachable only through it.
 */
package app.compose;

import app.compose.support.ComposeSupportKt;
import com.mobile.potbelly.compose.order.location.NearbyScreenKt;
import content.ContentRenderer;
import kotlin.jvm.functions.Function2;
import label.LabelRenderer;

public final class ScreenContentLambda3 implements Function2 {
    public final int $kind;
    public final h2.q_2 $modifier;
    public final String $title;
    public final int $$changed;

    public ScreenContentLambda3(int changed, h2.q_2 modifier, String title) {
        this.$kind = 1;
        this.$modifier = modifier;
        this.$title = title;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.$kind;
        s1.n composer = (s1.n) arg0;
        // arg1 is cast once for all kinds, so a non-Integer fails here before any branch runs.
        Integer flags = (Integer) arg1;
        switch (kind) {
            case 0: {
                flags.intValue();
                int changed = s1.z_2.K(this.$$changed | 1);
                ContentRenderer.render(this.$modifier, this.$title, composer, changed);
                return nv.a0_2.a;
            }
            case 1: {
                // Kind 1 forwards $$changed and the raw Integer unmodified and returns the
                // callee's result rather than nv.a0_2.a.
                int flagsValue = flags;
                return NearbyScreenKt.renderSearchContainer(this.$modifier, this.$title, this.$$changed, composer, flagsValue);
            }
            case 2: {
                flags.intValue();
                int changed = s1.z_2.K(1);
                // Kind 2 passes s1.z_2.K(1) where kinds 0 and the default branch pass
                // s1.z_2.K($$changed | 1), and it hands $$changed over after the composer.
                ComposeSupportKt.SecondaryText(this.$modifier, this.$title, changed, composer, this.$$changed);
                return nv.a0_2.a;
            }
            default: {
                flags.intValue();
                int changed = s1.z_2.K(this.$$changed | 1);
                LabelRenderer.render(this.$modifier, this.$title, composer, changed);
                return nv.a0_2.a;
            }
        }
    }

    public ScreenContentLambda3(h2.q_2 modifier, String title, int unused, int changed) {
        this.$kind = 2;
        this.$title = title;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    public ScreenContentLambda3(String title, h2.q_2 modifier, int changed, int kind, byte marker) {
        this.$kind = kind;
        this.$title = title;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
