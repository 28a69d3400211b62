/*
 * Abstract parent of FunctionKind that forwards its int argument to EnumEntriesFactory.
 */
package meta.kinds;

import descriptor.EnumEntriesFactory;

public abstract class FunctionKindBase extends EnumEntriesFactory {

    public FunctionKindBase(int n) {
        super(n);
    }
}
