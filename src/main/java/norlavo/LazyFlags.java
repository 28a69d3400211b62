/*
 * Holds three values made by k5.e_2.D at class initialization: lazyX from NODE_CHAIN_CLASS, lazyY
 * from HEAD_FIELD and lazyZ from CHILD_FIELD. Each supplier is passed in its own call.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyFlags {
    public static final nv.p_2 lazyX;
    public static final nv.p_2 lazyY;
    public static final nv.p_2 lazyZ;

    static {
        final Function0 initializer = LazyValueSupplier.NODE_CHAIN_CLASS;
        lazyX = k5.e_2.D(initializer);
        final Function0 initializer2 = LazyValueSupplier.HEAD_FIELD;
        lazyY = k5.e_2.D(initializer2);
        final Function0 initializer3 = LazyValueSupplier.CHILD_FIELD;
        lazyZ = k5.e_2.D(initializer3);
    }
}
