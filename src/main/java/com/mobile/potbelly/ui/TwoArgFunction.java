/*
 * Provides two stateless two-argument functions picked by $this_onValueChanged: one takes two
 * Cart2 values for MainActivityViewModel$3, the other an OrderTimePreference and a LocalDateTime.
 */
package com.mobile.potbelly.ui;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;

import app.billing.OrderTimePreference;

import app.checkout2.Cart2;

public final class TwoArgFunction implements Function2 {
    public final int $this_onValueChanged;

    public TwoArgFunction(int i) {
        this.$this_onValueChanged = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any nonzero selector takes the dated no-op path.
        switch (this.$this_onValueChanged) {
            case 0:
                return MainActivityViewModel$3.onValueChanged$lambda$16((Cart2) obj, (Cart2) obj2);
            default:
                return PotbellyAppStateKt.noOpDatedAction$lambda$38((OrderTimePreference) obj, (LocalDateTime) obj2);
        }
    }
}
