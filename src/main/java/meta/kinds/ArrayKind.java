/*
 * Declares five ArrayKind constants, each built with the same argument 19, which is passed up
 * through ContainerKindBase.
 */
package meta.kinds;

public final class ArrayKind extends ContainerKindBase {

    public static final ArrayKind FIRST  = new ArrayKind(19);
    public static final ArrayKind SECOND = new ArrayKind(19);
    public static final ArrayKind THIRD  = new ArrayKind(19);
    public static final ArrayKind FOURTH = new ArrayKind(19);
    public static final ArrayKind FIFTH  = new ArrayKind(19);

    public ArrayKind(int n) {
        super(n);
    }
}
