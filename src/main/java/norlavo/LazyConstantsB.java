/*
 * Holds two values built by k5.e_2.D at class initialization: lazyFirst from the
 * ANDROID_VIEW_CLASS supplier and lazySecond from the ROOT_METHOD supplier.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyConstantsB {
    public static final nv.p_2 lazyFirst;
    public static final nv.p_2 lazySecond;

    static {
        final Function0 initializer = LazyValueSupplier.ANDROID_VIEW_CLASS;
        lazyFirst = k5.e_2.D(initializer);
        final Function0 initializer2 = LazyValueSupplier.ROOT_METHOD;
        lazySecond = k5.e_2.D(initializer2);
    }
}
