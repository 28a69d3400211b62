/*
 * Binds a HomeViewModel to the no-argument invoke of a_2 and sends each call to one of three
 * static helpers picked by type. 0 goes to onDashboardConfigLoaded, 1 to onPrimaryClick and any
 * other value to onSecondaryClick; the helper's result is returned.
 */
package com.mobile.potbelly.ui.home;

public final class HomeDashboardSupplier implements dw.a_2 {
    public final int type;
    public final HomeViewModel model;

    public HomeDashboardSupplier(HomeViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return HomeViewModel$getDashboardConfig$1.onDashboardConfigLoaded(model);
            case 1:
                return HomeStateConverterKt.onPrimaryClick(model);
            default:
                return HomeStateConverterKt.onSecondaryClick(model);
        }
    }
}
