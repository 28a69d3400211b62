/*
 * Wraps a Function1 and a boolean in a zero-argument callback. Kinds 0–5 hand both to
 * screen-specific toggle helpers, and any other kind calls onChange directly with the negated
 * boolean and returns Unit.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.authentication.AuthenticationScreenKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpFormKt;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;
import com.mobile.potbelly.compose.ui.buttons.IconTextToggleButtonKt;

import kotlin.jvm.functions.Function1;

public final class CartToggleAction implements functions.Function0 {
    public final int kind;
    public final Function1 onChange;
    /**
     * Fixed at construction and never re-read, so the default branch flips the value held when
     * this instance was built, not any newer state.
     */
    public final boolean checked;

    public CartToggleAction(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.onChange = function1;
        this.checked = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CartDrawerScreenKt.availableRewardsOfferToggle(this.onChange, this.checked);
            case 1:
                return ReviewComboScreenKt.invokeCheckedChange(this.onChange, this.checked);
            case 2:
                return IconTextToggleButtonKt.onToggleClick(this.onChange, this.checked);
            case 3:
                return IconTextToggleButtonKt.invokeToggleClick(this.onChange, this.checked);
            case 4:
                return AuthenticationScreenKt.invokeBiometricsToggleChanged(this.onChange, this.checked);
            case 5:
                return SignUpFormKt.invokeOptInToggleCheckedChange(this.onChange, this.checked);
            default:
                // Sends the opposite of checked, for example false when checked is true, and
                // returns Unit instead of onChange's result.
                this.onChange.invoke(Boolean.valueOf(!this.checked));
                return core.Unit.INSTANCE;
        }
    }
}
