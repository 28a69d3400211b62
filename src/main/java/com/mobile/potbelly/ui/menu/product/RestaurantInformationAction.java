/*
 * Stateless a_2 whose invoke() returns whatever
 * BaseProductCustomizationViewModel$getRestaurantInformation$1$1.emptyAction() returns.
 */
package com.mobile.potbelly.ui.menu.product;

import dw.a_2;

public final class RestaurantInformationAction implements a_2 {
    @Override // dw.a_2
    public final Object invoke() {
        return BaseProductCustomizationViewModel$getRestaurantInformation$1$1.emptyAction();
    }
}
