/*
 * Composable body that reads the content text style from the type scale local. It wraps the stored
 * content state and end callback in a remembered ScreenContentLambda and passes both, with
 * durationMillis, to n1.f_2.a.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda implements Function2 {
    public final dw.o_2 onEnd;
    public final l0.m1_2 content;

    public final long durationMillis;

    public AnimatedContentLambda(long durationMillis, l0.m1_2 content, dw.o_2 onEnd) {
        super();
        this.durationMillis = durationMillis;
        this.content = content;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRun;
        // Only a value of 2 in the low two bits lets P skip this pass. Any other value, for
        // example 0 or 3, forces it to run.
        if ((changed & 3) != 2) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }

        // Bit 1 of changed is handed to P separately as its first argument.
        int force = changed & 1;
        s1.r_2 composerImpl = (s1.r_2) composer;
        if (composerImpl.P(force, shouldRun)) {
            s3.t0_2 textStyle = ((TypeScale) composerImpl.k(SheetScopeLocal.localTypeScale)).contentTextStyle;
            dw.o_2 endCallback = this.onEnd;
            l0.m1_2 state = this.content;
            a2.i_2 lambda = a2.q_2.c(417635459, new ScreenContentLambda(0, state, endCallback), composerImpl);
            int flags = 384;
            n1.f_2.a(this.durationMillis, textStyle, lambda, composerImpl, flags);
        } else {
            // When P reports the pass can be skipped, S is called instead of emitting content.
            composerImpl.S();
        }

        return nv.a0_2.a;
    }
}
