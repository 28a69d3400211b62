/*
 * Holds lazyLabel, built at class initialization by k5.e_2.C with nv.i_2.PUBLICATION and the
 * HAS_COMPOSE_VIEW supplier.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyConstantsC {
    public static final Object lazyLabel;

    static {
        final Function0 valueProducer = LazyValueSupplier.HAS_COMPOSE_VIEW;
        lazyLabel = k5.e_2.C(nv.i_2.PUBLICATION, valueProducer);
    }
}
