/*
 * Provider whose get builds a new AddressHolder on every call, never reusing one.
 */
package address.ui;

public final class ComponentSupplier implements providers.Provider2 {
    @Override
    public final Object get() {
        return new AddressHolder();
    }
}
