/*
 * Binds a CheckoutState and one w2_2 argument into an a_2 object that takes no arguments. Each
 * invoke forwards that same pair to one of three CheckoutScreenKt dismiss handlers, chosen by the
 * stored kind.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;
import com.mobile.potbelly.compose.checkout.CheckoutState;

import dw.a_2;

import s1.w2_2;

public final class CheckoutStateFunction implements a_2 {

    public final  int kind;
    public final  CheckoutState state;
    public final  w2_2 argument;

    public CheckoutStateFunction(final  CheckoutState state, final  w2_2 argument, final  int kind) {
        this.kind = kind;

        this.state = state;
        this.argument = argument;
    }

    @Override
    public final  Object invoke() {
        // kind 0 calls onSheetDismissed and 1 calls onDismissIfHidden. Every other value, such as
        // 2 or -1, falls to onSecondaryDismiss, so no kind value ever fails to match.
        switch (kind) {
            case 0:
                return CheckoutScreenKt.onSheetDismissed(state, argument);
            case 1:
                return CheckoutScreenKt.onDismissIfHidden(state, argument);
            default:
                return CheckoutScreenKt.onSecondaryDismiss(state, argument);
        }
    }
}
