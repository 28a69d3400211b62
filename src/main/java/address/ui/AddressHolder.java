/*
 * Mutable holder for a state object and a change callback; both fields stay null until they are
 * assigned.
 */
package address.ui;

import kotlin.jvm.functions.Function1;

public final class AddressHolder {
    public x6.f0_2 state;
    public Function1 onChange;
}
