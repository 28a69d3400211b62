/*
 * Two-argument render lambda. When the changed and composer checks pass it calls S() on the
 * composer; otherwise it calls yt.i2_2.i with the stored kind, scope, config and state, the
 * composer, and a fixed 3072.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final o2.m scope;
    public final h2.q_2 state;
    public final int kind;
    public final h2.i_2 config;

    public ScreenContentLambda4(int kind, o2.m scope, h2.i_2 config, h2.q_2 modifierToApply) {
        this.kind = kind;
        this.scope = scope;
        this.config = config;
        this.state = modifierToApply;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        s1.n composer2 = (s1.n) composer;
        s1.r_2 skippingComposer;
        // The S() path needs the low two bits of changed to equal 2 and B() to return true. For
        // example, 6 qualifies but 3 does not, since 6 & 3 is 2 and 3 & 3 is 3.
        if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (s1.r_2) composer2).B()) {
            skippingComposer.S();
        } else {
            yt.i2_2.i(this.kind, this.scope, this.config, this.state, composer2, 3072);
        }
        return nv.a0_2.a;
    }
}
