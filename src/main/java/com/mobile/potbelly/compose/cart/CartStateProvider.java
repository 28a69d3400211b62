/*
 * Turns one observable state into a zero-argument callback whose result depends on kind. Kinds 0–2
 * and 5–7 delegate to cart, menu pager or checkout helpers, kinds 3 and 4 copy a packed GeoMath
 * value into a new GeoMath, kinds 8 and 9 unbox the state as a Float, and kinds 10 and above
 * report whether that float is positive. The state is read on every invoke, so each call sees its
 * current value.
 */
package com.mobile.potbelly.compose.cart;

import animate.AnimationConfig;

import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;

import flow.CartTransferResult;

import geometry.GeoMath;

import runtime.ObservableState;

public final class CartStateProvider implements functions.Function0 {
    public final int kind;
    public final ObservableState state;

    public CartStateProvider(ObservableState observableState, int i) {
        this.kind = i;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        // Starts false, so zero, negative values and NaN all give false in the last two branches.
        boolean positive = false;
        ObservableState observableState = this.state;
        switch (this.kind) {
            case 0:
                return CartDrawerScreenKt.isCartItemVisible(observableState);
            case 1:
                return MenuPagerScreenKt.menuPagerSuggestionModel(observableState);
            case 2:
                return MenuPagerScreenKt.categoryNames(observableState);
            case 3:
                return new GeoMath(((GeoMath) observableState.getValue()).packedValue);
            case 4:
                AnimationConfig animationConfig = CartTransferResult.animationConfig;
                long packedValue = ((GeoMath) observableState.getValue()).packedValue;
                return new GeoMath(packedValue);
            case 5:
                return CheckoutScreenKt.hasRemainingBalance(observableState);
            case 6:
                return CheckoutScreenKt.hasTipAmount(observableState);
            case 7:
                return CheckoutScreenKt.supportsTip(observableState);
            case 8:
                // Any Number is accepted and converted with floatValue, so an Integer or Double
                // state works too, with a Double rounded to float precision.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 9:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 10:
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    positive = true;
                }
                return Boolean.valueOf(positive);
            default:
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    positive = true;
                }
                return Boolean.valueOf(positive);
        }
    }
}
