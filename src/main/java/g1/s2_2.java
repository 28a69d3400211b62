/*
 * Captures a content lambda, a modifier, a b3_2 state and styling values, and on invoke calls
 * z2_2.a with them and the composer. The flags passed are always K applied to the fixed 805506567,
 * whatever was captured, and the second argument of invoke is ignored.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class s2_2 implements Function2 {
    public final a2.i_2 a;
    public final h2.q_2 b;
    public final b3_2 c;
    public final boolean d;
    public final o2.v0_2 e;
    public final float f;
    public final long g;
    public final long h;
    public final long i;

    public s2_2(a2.i_2 a, h2.q_2 b, b3_2 c, boolean d, o2.v0_2 e, float f, long g, long h, long i, int flags) {
        a2.i_2 defaultLambda = hu.b_2.a;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        a2.i_2 defaultLambda = hu.b_2.a;
        s1.n composer = (s1.n)composerValue;
        // Because the flags are constant, the result of K is identical on every invoke.
        int changed = s1.z_2.K(805506567);
        z2_2.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, changed);
        return nv.a0_2.a;
    }
}
