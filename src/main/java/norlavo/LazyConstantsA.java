/*
 * Holds one value, built at class initialization by passing the DIGEST supplier to k5.e_2.D.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyConstantsA {
    public static final nv.p_2 lazyValue;

    static {
        final Function0 initializer = LazyValueSupplier.DIGEST;
        lazyValue = k5.e_2.D(initializer);
    }
}
