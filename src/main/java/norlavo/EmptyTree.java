/*
 * Provides one shared nv.k_2, built once from null and ov.u_2.a when the class initializes.
 */
package norlavo;

public abstract class EmptyTree {
    public static final nv.k_2 EMPTY_TREE;

    static {
        ov.u_2 emptyList = ov.u_2.a;
        EMPTY_TREE = new nv.k_2(null, emptyList);
    }
}
