/*
 * Holds lazyKeyA and lazyKeyB, made at class initialization by k5.e_2.D from the
 * PRIVACY_FIELD_KIND_SET and PRIVATE_FIELD_B suppliers.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyKeys {
    public static final nv.p_2 lazyKeyA;
    public static final nv.p_2 lazyKeyB;

    static {
        final Function0 initializer = LazyValueSupplier.PRIVACY_FIELD_KIND_SET;
        lazyKeyA = k5.e_2.D(initializer);
        final Function0 initializer2 = LazyValueSupplier.PRIVATE_FIELD_B;
        lazyKeyB = k5.e_2.D(initializer2);
    }
}
