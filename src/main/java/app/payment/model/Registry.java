/*
 * Static registry of payment method elements: a Lazy built once at class load from a
 * ProviderFactory made with 22, and a fixed set of element singletons.
 */
package app.payment.model;

import cart.ProviderFactory;

import java.util.Set;

import nv.Lazy;

/**
 * Registry of the known payment method elements.
 */
public abstract class Registry {

    public static final Lazy resolver;

    static {
        Lazy lazy = k5.e_2.D(new ProviderFactory(22));
        resolver = lazy;
    }

    /**
     * Thirty-nine singletons, each the a field of an xq class, fixed at class load. An element not
     * listed here is absent from the set.
     */
    public static final Set entries = ov.n.c1(new Element[]{
            xq.a_2.a,
            xq.c_2.a,
            xq.d_2.a,
            xq.e_2.a,
            xq.f_2.a,
            xq.g_2.a,
            xq.h_2.a,
            xq.i_2.a,
            xq.j_2.a,
            xq.k_2.a,
            xq.m.a,
            xq.n.a,
            xq.o_2.a,
            xq.q_2.a,
            xq.s_2.a,
            xq.t_2.a,
            xq.u_2.a,
            xq.v_2.a,
            xq.w_2.a,
            xq.x_2.a,
            xq.y_2.a,
            xq.z_2.a,
            xq.b0_2.a,
            xq.c0_2.a,
            xq.d0_2.a,
            xq.e0_2.a,
            xq.f0_2.a,
            xq.g0_2.a,
            xq.h0_2.a,
            xq.i0_2.a,
            xq.j0_2.a,
            xq.k0_2.a,
            xq.l0_2.a,
            xq.m0_2.a,
            xq.n0_2.a,
            xq.o0_2.a,
            xq.p0_2.a,
            xq.q0_2.a,
            xq.r0_2.a
    });
}
