/*
 * Defers one of two startup callbacks of the application class, each given the same captured
 * application instance.
 */
package com.mobile.potbelly.ui;

import dw.Function0;

public final class ApplicationSupplier implements Function0 {
    public final PotbellyApplication $this_configureBugsnag;
    public final int $this_isUserAgentEnabled;

    public ApplicationSupplier(PotbellyApplication potbellyApplication, int i) {
        this.$this_isUserAgentEnabled = i;
        this.$this_configureBugsnag = potbellyApplication;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs onCreate$lambda$5$4; any other value, such as 1, runs
        // onCreate$lambda$5$5.
        switch (this.$this_isUserAgentEnabled) {
            case 0:
                return PotbellyApplication.onCreate$lambda$5$4(this.$this_configureBugsnag);
            default:
                return PotbellyApplication.onCreate$lambda$5$5(this.$this_configureBugsnag);
        }
    }
}
