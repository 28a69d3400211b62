/*
 * Maps an integer index to one of thirty ComposableSingletons$CheckoutScreenKt getters, behind the
 * a_2 interface with no arguments. The constructor stores the index and each invoke looks it up
 * again. The result is whatever that getter returns, so the class itself adds no state beyond the
 * number it was built with.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.ComposableSingletons$CheckoutScreenKt;

import dw.a_2;

public final class ComposableSingletonFunction implements a_2 {

    /**
     * Indices 0 to 28 have their own cases. Every other value, negative ones included, goes to the
     * default branch instead of failing.
     */
    public final  int index;

    public ComposableSingletonFunction(
            final  int index
    ) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The noOp1869756741 getters are interleaved at indices 0, 8 and 25, between the
        // 1317860365, 1195103177 and 1231820553 families. The index is therefore not a simple
        // family offset, and moving any case shifts what existing callers get.
        switch (index) {
            case 0:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda9();
            case 1:
                // Each family starts with its Lambda10 getter: index 1 for 1317860365, 11 for
                // 1195103177 and 20 for 1231820553, each followed by Lambda2 and upward.
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda10();
            case 2:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda2();
            case 3:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda3();
            case 4:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda4();
            case 5:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda5();
            case 6:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda6();
            case 7:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda7();
            case 8:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda10();
            case 9:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda8();
            case 10:
                return ComposableSingletons$CheckoutScreenKt.noOp1317860365Lambda9();
            case 11:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda10();
            case 12:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda2();
            case 13:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda3();
            case 14:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda4();
            case 15:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda5();
            case 16:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda6();
            case 17:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda7();
            case 18:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda8();
            case 19:
                return ComposableSingletons$CheckoutScreenKt.noOp1195103177Lambda9();
            case 20:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda10();
            case 21:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda2();
            case 22:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda3();
            case 23:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda4();
            case 24:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda5();
            case 25:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda2();
            case 26:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda6();
            case 27:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda7();
            case 28:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda8();
            // Reached by any index outside 0 to 28, for example 29 or -5, and the only way to get
            // noOp1231820553Lambda9.
            default:
                return ComposableSingletons$CheckoutScreenKt.noOp1231820553Lambda9();
        }
    }
}
