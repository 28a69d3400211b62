/*
 * Replays one of three calls chosen by a, using a long and two untyped values cast per branch, and
 * returns the unit value. Cases 0 and 1 call different targets with the same argument shapes. The
 * default treats c and d as other types and uses e and f differently.
 */
package g1;

import kotlin.jvm.functions.Function2;

public final class p4_2 implements Function2 {
    public final int a;
    public final long b;
    public final Object c;
    public final Object d;
    public final int e;
    public final int f;

    public p4_2(long b, Object c, Object d, int e, int f, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch(this.a) {
            case 0: {
                s1.n composer = (s1.n) composerValue;
                // e carries the flags with bit 0 forced on, and f is forwarded unchanged.
                u4_2.b(this.b, ((s3.t0_2)this.c), ((Function2)this.d), composer, s1.z_2.K(this.e | 1), this.f);
                return nv.a0_2.a;
            }
            case 1: {
                s1.n composer = (s1.n) composerValue;
                qb.g_2.m(this.b, ((s3.t0_2)this.c), ((Function2)this.d), composer, s1.z_2.K(this.e | 1), this.f);
                return nv.a0_2.a;
            }
            default: {
                s1.n composer = (s1.n) composerValue;
                // The roles are swapped here: e becomes an ordinary argument, and f is the flags
                // word that gets bit 0 set before K.
                tc.a_2.a(this.b, ((dw.a_2)this.c), ((h2.q_2)this.d), this.e, composer, s1.z_2.K(this.f | 1));
                return nv.a0_2.a;
            }
        }
    }
}
