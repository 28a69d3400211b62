/*
 * Takes a modifier, a composer and a flags word, and when the composer allows it, wraps the
 * modifier with a callback and passes it to z0_2.j along with the captured c and d and content
 * built from the remaining fields. The callback is stored in the composer and rebuilt only when a
 * or b compare as changed.
 */
package g1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class q3_2 implements dw.o_2 {
    public final d3_2 a;
    public final l0.k0_2 b;
    public final long c;
    public final long d;
    public final int e;
    public final Function2 f;
    public final a2.i_2 g;
    public final Function2 h;
    public final Function2 i;
    public final dw.o_2 j;
    public final x3_2 k;

    public q3_2(d3_2 a, l0.k0_2 b, long c, long d, int e, Function2 f, a2.i_2 g, Function2 h, Function2 i, dw.o_2 j, x3_2 k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public final Object invoke(Object modifierValue, Object composerValue, Object changedValue) {
        h2.q_2 modifier = (h2.q_2)modifierValue;
        s1.n composer = (s1.n)composerValue;
        int changed = (Integer)changedValue;
        // When bits 1 and 2 are both clear, the caller has not yet reported whether the modifier
        // changed, so g decides. It sets 4 if the modifier changed and 2 if it did not.
        if((changed & 6) == 0) {
            changed |= (((s1.r_2)composer).g(modifier) ? 4 : 2);
        }
        // The body runs only when P returns true, given bit 0 and whether the bits under mask 0x13
        // differ from 18. Otherwise S is called and nothing is emitted.
        if((((s1.r_2)composer).P(changed & 1, (changed & 0x13) != 18))) {
            boolean stateChanged = ((s1.r_2)composer).g(this.a);
            // The non-short-circuit | makes g run on b even when a already changed, so both checks
            // happen on every pass.
            boolean invalid = ((s1.r_2)composer).g(this.b) | stateChanged;
            // Remembered callback, recreated only when its inputs change.
            Object callback = ((s1.r_2)composer).M();
            // A new callback is built both when the inputs changed and when M returns the s1.m.a
            // sentinel, as on a first pass. k0 then stores the callback so that later passes reuse
            // it.
            if(invalid || callback == s1.m.a) {
                callback = new com.stripe.android.financialconnections.lite.a_2(19, this.a, this.b);
                ((s1.r_2)composer).k0(callback);
            }
            h2.q_2 sheetModifier = l0.d_2.v(modifier, ((Function1)callback));
            a2.i_2 content = a2.q_2.c(-1761194824, new at.e3_2(this.e, this.f, this.g, this.h, this.a, this.i, this.j, this.k), ((s1.r_2)composer));
            // Only modifier, colours c and d, and content are supplied. The nulls and 0.0f sit
            // beside the fixed flags 0x180000 and 50.
            z0_2.j(sheetModifier, null, this.c, this.d, null, 0.0f, content, ((s1.r_2)composer), 0x180000, 50);
        }
        else {
            ((s1.r_2)composer).S();
        }
        return nv.a0_2.a;
    }
}
