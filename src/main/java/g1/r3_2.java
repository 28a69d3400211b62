/*
 * Captures nineteen values and, when invoked, hands the first seventeen to v3_2.b with the
 * composer, then returns the unit value. The second argument of invoke is ignored.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class r3_2 implements Function2 {
    public final l0.k0_2 a;
    public final h2.q_2 b;
    public final x3_2 c;
    public final Function2 d;
    public final Function2 e;
    public final dw.o_2 f;
    public final Function2 g;
    public final int h;
    public final boolean i;
    public final o2.v0_2 j;
    public final float k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final a2.i_2 q;
    public final int r;
    public final int s;

    public r3_2(l0.k0_2 a, h2.q_2 b, x3_2 c, Function2 d, Function2 e, dw.o_2 f, Function2 g, int h, boolean i, o2.v0_2 j, float k, long l, long m, long n, long o, long p, a2.i_2 q, int r, int s) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        s1.n composer = (s1.n) composerValue;
        // r gets bit 0 forced on before K, while s goes through K unchanged as the second flags
        // word.
        int changed = s1.z_2.K(this.r | 1);
        v3_2.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, composer, changed, s1.z_2.K(this.s));
        return nv.a0_2.a;
    }
}
