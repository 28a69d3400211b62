/*
 * At class load, builds one abstract class descriptor named from n.g inside a container made from
 * the root storage and n.f. It gets access level tw.r_2.e and one type parameter T with variance
 * IN_VARIANCE, and is then published as instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jw.k_2;

import py.c1_2;

import app.registry.n;

import tw.b0_2;
import tw.x_2;

import ww.c0_2;
import ww.q0_2;

public abstract class TypeParamHolder {

    public static final c0_2 instance;

    static {
        ry.l_2 root = ry.l_2.a;
        ry.e_2 rootStorage = ry.l_2.b;
        xx.c_2 ownerName = n.f;
        ww.p_2 container = new ww.p_2(rootStorage, ownerName);
        tw.f_2 kind = tw.f_2.CLASS;
        c0_2 descriptor = new c0_2(container, n.g.a.g(), oy.l_2.e);
        descriptor.h = b0_2.ABSTRACT;
        tw.q_2 access = tw.r_2.e;
        // The null checks call c0_2.q with a code and then throw null.
        if (access == null) {
            c0_2.q(9);
            throw null;
        }
        descriptor.i = access;
        // a single type parameter "T"
        List typeParameters = k_2.R(q0_2.e1(descriptor, c1_2.IN_VARIANCE, xx.e_2.e("T"), 0, oy.l_2.e));
        // Type parameters can be set only once per descriptor; a second setting throws, so this
        // block must stay the only setter.
        if (descriptor.k != null) {
            throw new IllegalStateException("Type parameters are already set for " + descriptor.getName());
        }
        // The copy gives the descriptor its own list, which the py.h_2 type constructor on the
        // next line also uses.
        ArrayList arrayList = new ArrayList(typeParameters);
        descriptor.k = arrayList;
        descriptor.j = new py.h_2(descriptor, arrayList, descriptor.l, descriptor.m);
        // The set is empty, so the loop body never runs and no element gets the descriptor's n()
        // value.
        Set<x_2> set = Collections.emptySet();
        if (set == null) {
            c0_2.q(13);
            throw null;
        }
        for (x_2 element : set) {
            ((ww.j_2) element).h = descriptor.n();
        }
        instance = descriptor;
    }
}
