/*
 * Runs a no-argument lambda on a stored owner whose expected type depends on $this_action.
 */
package com.mobile.potbelly.ui;

import dw.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int $this_action;
    public final Object $this_coordinatorExceptionHandler;

    public ViewModelSupplier(Object obj, int i) {
        this.$this_action = i;
        this.$this_coordinatorExceptionHandler = obj;
    }

    @Override
    public final Object invoke() {
        // 0 expects a BaseUrlViewModel for app-config loading, 1 a MainActivity for action setup,
        // and any other value a MainActivityViewModel for the retryable check; a wrong owner type
        // fails the cast.
        switch (this.$this_action) {
            case 0:
                return BaseUrlViewModel$getAppConfig$1.invokeSuspend$lambda$7((BaseUrlViewModel) this.$this_coordinatorExceptionHandler);
            case 1:
                return MainActivity.initialiseAction$lambda$0((MainActivity) this.$this_coordinatorExceptionHandler);
            default:
                return MainActivityConverterKt.isRetryable$lambda$0((MainActivityViewModel) this.$this_coordinatorExceptionHandler);
        }
    }
}
