package app.http.call;

import java.net.Proxy;

/** Maps {@link Proxy.Type} ordinals to the case numbers used in switches over proxy types. */
public abstract class ProxyTypeMap {
    public static final int[] caseByOrdinal;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        // Unlisted types such as SOCKS stay 0; each catch keeps a missing constant from failing
        // class initialisation.
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        caseByOrdinal = mapping;
    }
}
