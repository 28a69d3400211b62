/*
 * Single shared NullKind instance, built by passing 19 to EnumEntriesFactory.
 */
package meta.kinds;

import descriptor.EnumEntriesFactory;

public final class NullKind extends EnumEntriesFactory {

    public static final NullKind INSTANCE = new NullKind(19);

    public NullKind(int n) {
        super(n);
    }
}
