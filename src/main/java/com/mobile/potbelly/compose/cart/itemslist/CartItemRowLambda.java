/*
 * Adapts one cart row to a two-argument Function2 that renders either the item or its buttons
 * through CartItemKt, carrying everything the renderer needs in final fields. The constructor
 * chosen fixes the selector to 0 or 1, and invoke() unpacks its two arguments into an n and an int
 * passed after the stored values.
 */
package com.mobile.potbelly.compose.cart.itemslist;

import com.mobile.potbelly.compose.cart.CartItemCallbacks;
import com.mobile.potbelly.compose.cart.model.CartItemRedeemAttributes;
import com.mobile.potbelly.compose.cart.model.CartItemUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class CartItemRowLambda implements Function2 {
    // 0 renders the cart item, any other value renders the cart buttons.
    public final int selector;

    public final CartItemUIModel model;
    public final int position;
    public final CartItemCallbacks callbacks;
    public final CartItemRedeemAttributes redeemAttributes;
    public final boolean enabled;
    public final int minQuantity;
    public final int maxQuantity;

    /**
     * Taking enabled before position sets selector 0, so this instance renders the item; apart
     * from that order the parameters match the other constructor.
     */
    public CartItemRowLambda(CartItemUIModel cartItemModifierParams, boolean enabled, int position, CartItemCallbacks cartItemCallbacks, CartItemRedeemAttributes redeemAttributes, int minQuantity, int maxQuantity) {
        this.selector = 0;
        this.model = cartItemModifierParams;
        this.enabled = enabled;
        this.position = position;
        this.callbacks = cartItemCallbacks;
        this.redeemAttributes = redeemAttributes;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }

    /**
     * Taking position before enabled sets selector 1, so this instance renders the buttons; for
     * example (model, true, 2, ...) yields an item renderer and (model, 2, callbacks, attrs, true,
     * ...) a buttons renderer.
     */
    public CartItemRowLambda(CartItemUIModel cartItemModifierParams, int position, CartItemCallbacks cartItemCallbacks, CartItemRedeemAttributes redeemAttributes, boolean enabled, int minQuantity, int maxQuantity) {
        this.selector = 1;
        this.model = cartItemModifierParams;
        this.position = position;
        this.callbacks = cartItemCallbacks;
        this.redeemAttributes = redeemAttributes;
        this.enabled = enabled;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        if (this.selector != 0) {
            n c = (n) value1;
            // value2 must be a boxed Integer: null fails with NullPointerException on unboxing and
            // any other type with ClassCastException.
            int i = ((Integer) value2).intValue();

            return CartItemKt.renderCartButtons(this.model, this.position, this.callbacks, this.redeemAttributes, this.enabled,
                    this.minQuantity, this.maxQuantity, c, i);

        }
        n c = (n) value1;
        int i = ((Integer) value2).intValue();

        // Same arguments in the same order as the buttons call; only the target differs.
        return CartItemKt.renderCartItem(this.model, this.position, this.callbacks, this.redeemAttributes, this.enabled,
                this.minQuantity, this.maxQuantity, c, i);

    }


}
