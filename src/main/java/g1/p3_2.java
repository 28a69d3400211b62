/*
 * Captures nineteen values and, when invoked, hands the first sixteen to v3_2.a together with the
 * composer, then returns the unit value. The second argument of invoke is ignored.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class p3_2 implements Function2 {
    public final h2.q_2 a;
    public final x3_2 b;
    public final Function2 c;
    public final Function2 d;
    public final dw.o_2 e;
    public final Function2 f;
    public final int g;
    public final boolean h;
    public final o2.v0_2 i;
    public final float j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final a2.i_2 p;
    /**
     * q, r and s are flag words rather than content arguments; they are consumed only in invoke.
     */
    public final int q;
    public final int r;
    public final int s;

    public p3_2(h2.q_2 a, x3_2 b, Function2 c, Function2 d, dw.o_2 e, Function2 f, int g, boolean h, o2.v0_2 i, float j, long k, long l, long m, long n, long o, a2.i_2 p, int q, int r, int s) {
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
        // Only q gets bit 0 forced on before K. r goes through K unchanged, and s is passed
        // directly as the last argument.
        int changed = s1.z_2.K(this.q | 1);
        v3_2.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, composer, changed, s1.z_2.K(this.r), this.s);
        return nv.a0_2.a;
    }
}
