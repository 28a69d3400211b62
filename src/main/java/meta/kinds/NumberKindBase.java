/*
 * Abstract parent of NumberKind that forwards its int argument to EnumEntriesFactory.
 */
package meta.kinds;

import descriptor.EnumEntriesFactory;

public abstract class NumberKindBase extends EnumEntriesFactory {

    public NumberKindBase(int n) {
        super(n);
    }
}
