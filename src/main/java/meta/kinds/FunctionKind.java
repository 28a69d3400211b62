/*
 * Declares four FunctionKind constants, each built with 19, which passes unchanged through
 * FunctionKindBase to EnumEntriesFactory.
 */
package meta.kinds;

public final class FunctionKind extends FunctionKindBase {

    public static final FunctionKind FIRST  = new FunctionKind(19);
    public static final FunctionKind SECOND = new FunctionKind(19);
    public static final FunctionKind THIRD  = new FunctionKind(19);
    public static final FunctionKind FOURTH = new FunctionKind(19);

    public FunctionKind(int n) {
        super(n);
    }
}
