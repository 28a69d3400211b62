/*
 * Single shared ObjectKind instance, built by passing 19 to EnumEntriesFactory.
 */
package meta.kinds;

import descriptor.EnumEntriesFactory;

public final class ObjectKind extends EnumEntriesFactory {

    public static final ObjectKind INSTANCE = new ObjectKind(19);

    public ObjectKind(int n) {
        super(n);
    }
}
