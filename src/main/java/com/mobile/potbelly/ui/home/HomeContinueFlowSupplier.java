/*
 * Binds a HomeViewModel to the no-argument invoke of a_2. Type 0 returns
 * HomeViewModel$continuePreviousFlow$2$1.continueFlow and any other value returns
 * HomeViewModel.resumePreviousFlow, both called with the stored model.
 */
package com.mobile.potbelly.ui.home;

public final class HomeContinueFlowSupplier implements dw.a_2 {
    public final int type;
    public final HomeViewModel model;

    public HomeContinueFlowSupplier(HomeViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return HomeViewModel$continuePreviousFlow$2$1.continueFlow(model);
            default:
                return HomeViewModel.resumePreviousFlow(model);
        }
    }
}
