/*
 * Provides the SIGNED and UNSIGNED constants, created in that order in the static block, both with
 * argument 19 passed up through NumberKindBase.
 */
package meta.kinds;

public final class NumberKind extends NumberKindBase {

    public static final NumberKind SIGNED;
    public static final NumberKind UNSIGNED;

    static {
        NumberKind signed   = new NumberKind(19);
        SIGNED   = signed;
        NumberKind unsigned = new NumberKind(19);
        UNSIGNED = unsigned;
    }

    public NumberKind(int n) {
        super(n);
    }
}
