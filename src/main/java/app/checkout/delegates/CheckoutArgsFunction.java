/*
 * Packs three w2_2 values and a selector into an a_2 object that takes no arguments. Each invoke
 * hands all three values, in stored order, to one of two CheckoutScreenKt actions.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;

import dw.a_2;

import s1.w2_2;

public final class CheckoutArgsFunction implements a_2 {

    /**
     * Read on every invoke: 0 picks threeStateAction, and any other value, negative ones included,
     * picks threeStateAlternateAction.
     */
    public final int kind;
    public final w2_2 first;
    public final w2_2 second;
    public final w2_2 third;

    public CheckoutArgsFunction(final w2_2 first, final w2_2 second, final w2_2 third, final int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CheckoutScreenKt.threeStateAction(first, second, third);
            default:
                return CheckoutScreenKt.threeStateAlternateAction(first, second, third);
        }
    }
}
