/*
 * Wraps a cart item model and its callbacks as a no-argument a_2 action whose invoke() forwards
 * both to one of seven CartItemKt helpers and returns that helper's result. The integer passed at
 * construction picks the helper and never changes, so each distinct action needs its own instance.
 */
package com.mobile.potbelly.compose.cart.itemslist;

import com.mobile.potbelly.compose.cart.CartItemCallbacks;
import com.mobile.potbelly.compose.cart.model.CartItemUIModel;

import dw.a_2;

public final class CartItemActionSupplier implements a_2 {
    // Chooses which cart item action invoke() forwards to.
    public final int selector;

    public final CartItemCallbacks callbacks;

    public final CartItemUIModel model;

    /**
     * Parameter order is callbacks, model, selector; the selector is not range-checked here, so
     * any int is accepted.
     */
    public CartItemActionSupplier(CartItemCallbacks cartItemCallbacks, CartItemUIModel cartItemUIModel, int selector) {
        this.selector = selector;
        this.callbacks = cartItemCallbacks;
        this.model = cartItemUIModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 through 5 are tested explicitly, in order, and each call passes the same stored
        // callbacks and model.
        int i = this.selector;
        if (i == 0) {
            CartItemCallbacks cc = this.callbacks;
            return CartItemKt.invokeReduceItem(cc, this.model);
        } else if (i == 1) {
            CartItemCallbacks cc = this.callbacks;
            return CartItemKt.invokeUndoRemoveItem(cc, this.model);
        } else if (i == 2) {
            CartItemCallbacks cartItemCallbacks = this.callbacks;
            return CartItemKt.invokeEditItem(cartItemCallbacks, this.model);
        } else if (i == 3) {
            return CartItemKt.invokeDuplicate(this.callbacks, this.model);
        } else if (i == 4) {
            CartItemCallbacks cc = this.callbacks;
            return CartItemKt.invokeIncreaseItem(cc, this.model);
        } else if (i == 5) {
            CartItemCallbacks cc = this.callbacks;
            return CartItemKt.invokeEditItemFromCart(cc, this.model);
        } else {
            // Any other value, such as 6 or -1, falls through to invokeRedeemReward rather than
            // failing.
            CartItemCallbacks cartItemCallbacks = this.callbacks;
            return CartItemKt.invokeRedeemReward(cartItemCallbacks, this.model);
        }
    }
}
