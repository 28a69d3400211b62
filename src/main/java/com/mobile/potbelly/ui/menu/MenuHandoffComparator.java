/*
 * Stateless Function2 that casts both arguments to BasketApiModel and returns
 * BaseHandoffViewModel$1.sameBasket for the pair.
 */
package com.mobile.potbelly.ui.menu;

import basket.BasketApiModel;

import kotlin.jvm.functions.Function2;

public final class MenuHandoffComparator implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return BaseHandoffViewModel$1.sameBasket((BasketApiModel) o, (BasketApiModel) o1);
    }
}
