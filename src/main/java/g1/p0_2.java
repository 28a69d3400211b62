/*
 * Holds the arguments of one of four calls and, when invoked with a composer, replays that call
 * and returns the unit value nv.a0_2.a. The first constructor fixes variant 0 and the second fixes
 * variant 1, while the third takes the variant from its last parameter. Object-typed fields are
 * shared by the variants and cast back in invoke to whatever type that variant's constructor
 * accepted. The second argument of invoke is ignored, because the flags come from the captured h
 * and i.
 */
package g1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class p0_2 implements Function2 {
    // Selects which composable call this lambda re-invokes.
    public final int a;
    /**
     * Holds a dw.a_2 for variants 0 and 1, but an n0.a0_2 when the generic constructor is used.
     */
    public final Object b;
    public final h2.q_2 c;
    public final boolean d;
    /**
     * Holds an h1 in variant 0 and an m1.v_2 in variant 1. The generic constructor stores it
     * untyped, and then case 2 casts it to l0.i_2 while the default case casts it to l0.g_2.
     */
    public final Object j;
    public final Object e;
    public final Object f;
    public final Object k;
    public final l0.m1_2 g;
    public final nv.e_2 l;
    /**
     * h is passed through K with bit 0 forced on, and i is forwarded as is.
     */
    public final int h;
    public final int i;

    public p0_2(dw.a_2 b, h2.q_2 c, boolean d, h1 j, o2.v0_2 e, f0.x_2 f, d1_2 k, l0.m1_2 g, a2.i_2 l, int h, int i) {
        this.a = 0;
        this.b = b;
        this.c = c;
        this.d = d;
        this.j = j;
        this.e = e;
        this.f = f;
        this.k = k;
        this.g = g;
        this.l = l;
        this.h = h;
        this.i = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch(this.a) {
            case 0: {
                s1.n composer = (s1.n) composerValue;
                // Setting bit 0 of h before K changes the stored flags on every replay, not only
                // on the first call.
                int i = s1.z_2.K(this.h | 1);
                z0_2.c(((dw.a_2)this.b), this.c, this.d, ((h1)this.j), ((o2.v0_2)this.e), ((f0.x_2)this.f), ((d1_2)this.k), this.g, ((a2.i_2)this.l), composer, i, this.i);
                return nv.a0_2.a;
            }
            case 1: {
                s1.n composer = (s1.n) composerValue;
                k5.e_2.j(((dw.a_2)this.b), this.c, this.d, ((o2.v0_2)this.e), ((m1.v_2)this.j), ((f0.x_2)this.f), this.g, ((j0.l_2)this.k), ((dw.o_2)this.l), composer, s1.z_2.K(this.h | 1), this.i);
                return nv.a0_2.a;
            }
            case 2: {
                s1.n composer = (s1.n) composerValue;
                // Case 2 and the default differ only in the target method and in the types that j
                // and e are cast to. The argument order here starts with c rather than b.
                k0.a_2.c(this.c, ((n0.a0_2)this.b), this.g, ((l0.i_2)this.j), ((h2.g_2)this.e), ((h0.e1_2)this.f), this.d, ((f0.k_2)this.k), ((Function1)this.l), composer, s1.z_2.K(this.h | 1), this.i);
                return nv.a0_2.a;
            }
            default: {
                s1.n composer = (s1.n) composerValue;
                k0.a_2.d(this.c, ((n0.a0_2)this.b), this.g, ((l0.g_2)this.j), ((h2.h_2)this.e), ((h0.e1_2)this.f), this.d, ((f0.k_2)this.k), ((Function1)this.l), composer, s1.z_2.K(this.h | 1), this.i);
                return nv.a0_2.a;
            }
        }
    }

    public p0_2(dw.a_2 b, h2.q_2 c, boolean d, o2.v0_2 e, m1.v_2 j, f0.x_2 f, l0.m1_2 g, j0.l_2 k, dw.o_2 l, int h, int i) {
        this.a = 1;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.j = j;
        this.f = f;
        this.g = g;
        this.k = k;
        this.l = l;
        this.h = h;
        this.i = i;
    }

    /**
     * j and e are untyped here so that one constructor can serve both case 2 and the default,
     * which cast them differently. The value of a decides which cast applies.
     */
    public p0_2(h2.q_2 c, n0.a0_2 b, l0.m1_2 g, Object j, Object e, h0.e1_2 f, boolean d, f0.k_2 k, Function1 l, int h, int i, int a) {
        this.a = a;
        this.c = c;
        this.b = b;
        this.g = g;
        this.j = j;
        this.e = e;
        this.f = f;
        this.d = d;
        this.k = k;
        this.l = l;
        this.h = h;
        this.i = i;
    }
}
