/*
 * Provides four StringKind constants, created in declaration order within one static block. Each
 * is built with argument 19, which passes up through ContainerKindBase to EnumEntriesFactory.
 */
package meta.kinds;

public final class StringKind extends ContainerKindBase {

    public static final StringKind FIRST;
    public static final StringKind SECOND;
    public static final StringKind THIRD;
    public static final StringKind FOURTH;

    static {
        StringKind s1 = new StringKind(19);
        FIRST  = s1;
        StringKind s2 = new StringKind(19);
        SECOND = s2;
        StringKind s3 = new StringKind(19);
        THIRD  = s3;
        StringKind s4 = new StringKind(19);
        FOURTH = s4;
    }

    public StringKind(int n) {
        super(n);
    }
}
