/*
 * Supplies one of six values or actions with no captured state, chosen by $this_buildSerializer:
 * two serializers, the default app state, a debug auth reset and two no-op actions.
 */
package com.mobile.potbelly.ui;

import dw.Function0;

public final class StateSupplier implements Function0 {
    public final int $this_buildSerializer;

    public StateSupplier(int i) {
        this.$this_buildSerializer = i;
    }

    @Override
    public final Object invoke() {
        // Every value above 4, and any negative one, falls to the SecurityJailbreak serializer.
        switch (this.$this_buildSerializer) {
            case 0:
                return DebugHelper.resetAuthState$lambda$3();
            case 1:
                return GuestOrderAlreadyPlaced.serializer();
            case 2:
                return PotbellyAppState.createDefault();
            case 3:
                return PotbellyAppStateKt.noOpVoidAction$lambda$33();
            case 4:
                return PotbellyAppStateKt.noOpSelectAction$lambda$32();
            default:
                return SecurityJailbreak.serializer();
        }
    }
}
