/*
 * koinLazy is built once at class load, wrapping a ServiceProvider over a new KoinHolder.
 */
package app.network;

public final class KoinHolder implements g10.a_2 {

    public static final Object koinLazy = k5.e_2.C(nv.i_2.SYNCHRONIZED, new ServiceProvider(new KoinHolder(), 0));

    @Override
    public final f10.a_2 getKoin() {
        return z10.j_2.L();
    }
}
