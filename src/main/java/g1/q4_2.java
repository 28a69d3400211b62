/*
 * Builds a text style and passes it with b and content c to u4_2.b when the composer allows. The
 * base style comes from s3.i0_2.h applied to two fields of the k5_2 value read through local
 * l5_2.b, with a as the third argument. When d is true, the style is copied with e replacing the
 * first value.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class q4_2 implements Function2 {
    public final float a;
    public final long b;
    public final Function2 c;
    public final boolean d;
    public final long e;

    public q4_2(float a, long b, Function2 c, boolean d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object style;
        s1.n composer = (s1.n)composerValue;
        int changed = (Integer)changedValue;
        s1.r_2 composerImpl = (s1.r_2)composer;
        // When P returns false, S is called and no style is built.
        if(composerImpl.P(changed & 1, (changed & 3) != 2)) {
            s1.x2_2 local = l5_2.b;
            s3.t0_2 baseStyle = s3.i0_2.h(((k5_2)composerImpl.k(local)).g, ((k5_2)composerImpl.k(local)).l, this.a);
            if(this.d) {
                long color = this.e;
                // Every replacement argument except e is zero or null, so the copy differs from
                // baseStyle only by e.
                style = s3.t0_2.a(baseStyle, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            }
            else {
                style = baseStyle;
            }
            u4_2.b(this.b, ((s3.t0_2)style), this.c, composerImpl, 0x180, 0);
        }
        else {
            composerImpl.S();
        }
        return nv.a0_2.a;
    }
}
