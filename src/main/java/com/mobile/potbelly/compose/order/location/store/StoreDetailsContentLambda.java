/*
 * Bundles two dw.a_2 actions, a restaurant, a flag and an int so they can later be passed, with
 * the two invoke arguments, to one of two StoreDetailsScreenKt row functions. The caller picks the
 * function once, through classId. invoke only casts its arguments and forwards everything in a
 * fixed order.
 */
package com.mobile.potbelly.compose.order.location.store;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class StoreDetailsContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public final boolean flag;

    public final RestaurantUIModel restaurant;
    public final dw.a_2 firstAction;
    public final dw.a_2 secondAction;
    /**
     * Handed on unchanged as the int just before the n argument; the int unboxed from invoke's
     * second argument goes last.
     */
    public final int changed;

    public StoreDetailsContentLambda(dw.a_2 firstAction, dw.a_2 secondAction, RestaurantUIModel restaurantUIModel, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.restaurant = restaurantUIModel;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                n composer = (n) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return StoreDetailsScreenKt.invokeDeliveryButtonsRow(this.firstAction, this.secondAction, this.restaurant, this.flag, this.changed, composer, intValue);
            // Every id other than 0, negative ones included, takes this branch.
            default:
                n composer2 = (n) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return StoreDetailsScreenKt.invokeDeliveryButtonsRowCopy(this.firstAction, this.secondAction, this.restaurant, this.flag, this.changed, composer2, intValue2);
        }
    }
}
