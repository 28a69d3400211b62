/*
 * Holds no model and returns the result of one of three static HomeViewModel methods chosen by
 * type: 0 calls noOpAction, 1 calls noOpDismiss and any other value calls noOpConfirm.
 */
package com.mobile.potbelly.ui.home;

public final class HomeNoArgSupplier implements dw.a_2 {
    public final int type;

    public HomeNoArgSupplier(int i) {
        type = i;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return HomeViewModel.noOpAction();
            case 1:
                return HomeViewModel.noOpDismiss();
            default:
                return HomeViewModel.noOpConfirm();
        }
    }
}
