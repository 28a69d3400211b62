/*
 * Converts cart and order products into DY cart entries through one Kotlin callback class. The
 * case number fixed at construction picks which static converter runs on each element passed to
 * invoke.
 */
package com.mobile.potbelly.utils.analytics.dy;

import app.checkout2.CartProduct;

import app.order.OrderProduct;

import kotlin.jvm.functions.Function1;

public final class DYCartItemsMapper implements Function1 {
    public final int switching_field;

    public DYCartItemsMapper(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 3 expect a CartProduct and cases 1 and 2 an OrderProduct. Passing the other
        // type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return PotbellyDYAnalytics$reportAddToCartEvent$2$cartItems$1.toCartItem((CartProduct) obj);
            case 1:
                return PotbellyDYAnalytics$reportPurchaseEvent$2$cartItems$1.toCartItem((OrderProduct) obj);
            case 2:
                return PotbellyDYAnalytics$reportPurchaseEvent$2$cartItems$1.toCartItemDetail((OrderProduct) obj);
            default:
                return PotbellyDYAnalytics$reportRemoveFromCartEvent$2$cartItems$1.toCartItem((CartProduct) obj);
        }
    }
}
