/*
 * Holds up to three untyped values, a flag and an int. On invoke it forwards them, with the invoke
 * arguments, to the Google Maps container, s2_2.o or tc.b_2.a, chosen by classId. The untyped
 * fields are cast only inside invoke, so a value of the wrong type fails there with
 * ClassCastException rather than at construction.
 */
package com.mobile.potbelly.compose.order.location.store;

import app.model.core.i_2;

import com.google.maps.android.compose.CameraPositionState;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

import app.ui.screens.e1_2;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.s2_2;

import nv.a0_2;
import nv.e_2;

import s1.n;
import s1.z_2;

import yt.f0_2;

public final class StoreDetailsLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public final boolean flag;
    public final int changed;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    /**
     * Meant for ids 0 and 1: id 0 needs thirdValue to also be a Function1, and id 1 needs it to be
     * an i_2. Any other id reaches the default branch and casts firstValue to f0_2.
     */
    public StoreDetailsLambda(int changed, int classId, Object firstValue, Object secondValue, e_2 thirdValue, boolean flag) {
        this.classId = classId;
        this.firstValue = firstValue;
        this.flag = flag;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
    }

    /**
     * Fixes classId at 2, so objects built here always take the default branch.
     */
    public StoreDetailsLambda(boolean flag, f0_2 firstValue, e1_2 secondValue, q_2 modifier, int changed) {
        this.classId = 2;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                n composer = (n) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return StoreDetailsScreenKt.invokeGoogleMapsContainer((CameraPositionState) this.firstValue, this.flag, (RestaurantUIModel) this.secondValue, (Function1) this.thirdValue, this.changed, composer, intValue);
            case 1:
                n composer2 = (n) composerArg;
                ((Integer) changedArg).getClass();
                // The int passed to invoke is cast but not used. Instead, changed with its lowest
                // bit set goes through z_2.K, so a stored 4 becomes K(5) and a stored 5 stays
                // K(5).
                int intValue2 = z_2.K(this.changed | 1);
                s2_2.o((dw.a_2) this.firstValue, this.flag, (q_2) this.secondValue, (i_2) this.thirdValue, composer2, intValue2);
                return a0_2.a;
            default:
                n composer3 = (n) composerArg;
                ((Integer) changedArg).getClass();
                int intValue3 = z_2.K(this.changed | 1);
                tc.b_2.a(this.flag, (f0_2) this.firstValue, (e1_2) this.secondValue, (q_2) this.thirdValue, composer3, intValue3);
                return a0_2.a;
        }
    }
}
