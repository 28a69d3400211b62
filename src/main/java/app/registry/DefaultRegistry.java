package app.registry;

import k5.e_2;

import nv.p_2;

import oy.l_2;

import app.registry.a_2;
import app.registry.h_2;

public final class DefaultRegistry extends h_2 {

    /**
     * Created lazily on first access, not at class load.
     */
    public static final p_2 lazyInstance = e_2.D(a_2.c);

    public DefaultRegistry(l_2 storage) {
        super(storage);
    }
}
