/*
 * Stores five arguments and a flags word, and on invoke forwards them with the composer to w0_2.c,
 * setting bit 0 of f before K. It returns the unit value and ignores the second argument.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class s0_2 implements Function2 {
    public final r3.a_2 a;
    public final dw.a_2 b;
    public final h2.q_2 c;
    public final boolean d;
    public final i1 e;
    public final int f;

    public s0_2(r3.a_2 a, dw.a_2 b, h2.q_2 c, boolean d, i1 e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        s1.n composer = (s1.n)composerValue;
        int changed = s1.z_2.K(this.f | 1);
        w0_2.c(this.a, this.b, this.c, this.d, this.e, composer, changed);
        return nv.a0_2.a;
    }
}
