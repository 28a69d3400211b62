/*
 * Runs a no-argument action on a stored owner whose expected type depends on $this_invoke.
 */
package com.mobile.potbelly.ui;

import dw.Function0;

public final class OwnerSupplier implements Function0 {
    public final Object $this_featureState;
    public final int $this_invoke;

    public OwnerSupplier(Object obj, int i) {
        this.$this_invoke = i;
        this.$this_featureState = obj;
    }

    @Override
    public final Object invoke() {
        // 0 expects a MainActivityViewModel for the time picker, 1 a Function0 passed to
        // OfflineRetry, and any other value a StartupActivity for app shortcuts; a mismatched
        // owner fails the cast.
        switch (this.$this_invoke) {
            case 0:
                return MainActivityViewModel$updateOrderTimeMode$1$2.showTimePicker((MainActivityViewModel) this.$this_featureState);
            case 1:
                return BaseViewModel.OfflineRetry$lambda$0((Function0) this.$this_featureState);
            default:
                return StartupActivity.updatePossibleAppShortcuts$lambda$15$0((StartupActivity) this.$this_featureState);
        }
    }
}
