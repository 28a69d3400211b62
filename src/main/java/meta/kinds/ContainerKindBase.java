/*
 * Abstract parent of ArrayKind and StringKind that forwards its int argument to
 * EnumEntriesFactory.
 */
package meta.kinds;

import descriptor.EnumEntriesFactory;

public abstract class ContainerKindBase extends EnumEntriesFactory {

    public ContainerKindBase(int n) {
        super(n);
    }
}
