/*
 * Maps an integer index to one of thirty ComposableSingletons$CheckoutScreenKt getters, so a
 * single class can stand in for many a_2 objects that take no arguments. The index is fixed at
 * construction. Each invoke calls the getter for that index and returns its result unchanged, so
 * repeated calls on one instance always reach the same getter.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.ComposableSingletons$CheckoutScreenKt;

import dw.a_2;

public final class ComposableSingletonAltFunction implements a_2 {

    /**
     * Indices 0 to 28 each have their own case. Anything else, including 29 or a negative number,
     * reaches the default.
     */
    public final int index;

    public ComposableSingletonAltFunction(
            final int index
    ) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The cases are not grouped by getter family: the noOp1869756741 getters sit at 4, 13, 22
        // and 26, between the other families. Renumbering or inserting a case therefore changes
        // what every caller holding a later index receives.
        switch (index) {
            case 0:
                // Within each family the Lambda10 getter comes first, ahead of Lambda2. For
                // example, indices 0, 10 and 20 give the Lambda10 getters of the 2041079858,
                // 279061865 and 1775882552 families.
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda10();
            case 1:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda2();
            case 2:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda3();
            case 3:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda4();
            case 4:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda3();
            case 5:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda5();
            case 6:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda6();
            case 7:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda7();
            case 8:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda8();
            case 9:
                return ComposableSingletons$CheckoutScreenKt.noOp2041079858Lambda9();
            case 10:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda10();
            case 11:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda2();
            case 12:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda3();
            case 13:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda4();
            case 14:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda4();
            case 15:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda5();
            case 16:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda6();
            case 17:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda7();
            case 18:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda8();
            case 19:
                return ComposableSingletons$CheckoutScreenKt.noOp279061865Lambda9();
            case 20:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda10();
            case 21:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda2();
            case 22:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda5();
            case 23:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda3();
            case 24:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda4();
            case 25:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda5();
            case 26:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda6();
            case 27:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda7();
            case 28:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda8();
            // Catch-all for every index outside 0 to 28, and the only path to
            // noOp1775882552Lambda9.
            default:
                return ComposableSingletons$CheckoutScreenKt.noOp1775882552Lambda9();
        }
    }
}
