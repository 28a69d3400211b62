/*
 * Builds lazyKeyC and lazyKeyD at class initialization by passing the LAYOUT_NODE_CLASS and
 * NODES_FIELD suppliers to k5.e_2.D. A k5.e_2.D call for Z_SORTED_CHILDREN_METHOD runs between
 * them.
 */
package norlavo;

import kotlin.jvm.functions.Function0;

public abstract class LazyLabels {
    public static final nv.p_2 lazyKeyC;
    public static final nv.p_2 lazyKeyD;

    static {
        final Function0 initializer = LazyValueSupplier.LAYOUT_NODE_CLASS;
        lazyKeyC = k5.e_2.D(initializer);
        final Function0 initializer2 = LazyValueSupplier.Z_SORTED_CHILDREN_METHOD;
        k5.e_2.D(initializer2);
        final Function0 initializer3 = LazyValueSupplier.NODES_FIELD;
        lazyKeyD = k5.e_2.D(initializer3);
    }
}
