/*
 * Adapts the four-argument invoke of p_2 to one of three screen composables chosen by the type
 * fixed at construction. Each call casts its arguments to n, k_2, s1.n and Integer. It then passes
 * them, together with the stored controls and navigationHost, to debugHelper, experienceSurvey or
 * coinHistory and returns that call's result. All fields are final, so one instance always routes
 * to the same screen.
 */
package com.mobile.potbelly.ui.debug;

import com.mobile.potbelly.ui.MainWindowControls;
import com.mobile.potbelly.ui.order.orderexperience.ExperienceSurveyComposableKt;
import com.mobile.potbelly.ui.profile.history.CoinHistoryScreenComposableKt;

import dw.p_2;

import x6.k_2;
import x6.r_2;

import animation2.n;

/**
 * Composable destination content; {@code type} selects which screen is rendered.
 */
public final class DebugHelperContentLambda implements p_2 {
    /**
     * 0 routes to debugHelper and 1 to experienceSurvey; every other value, such as 2 or -1, falls
     * through to coinHistory.
     */
    public final int type;
    public final MainWindowControls controls;
    public final r_2 navigationHost;

    public DebugHelperContentLambda(MainWindowControls controls, r_2 navigationHost, int i) {
        type = i;
        this.controls = controls;
        this.navigationHost = navigationHost;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (type) {
            case 0:
                {
                    n scope = (n) o;
                    k_2 entry = (k_2) o1;
                    s1.n composer = (s1.n) o2;
                    // Unboxing throws NullPointerException when o3 is null, and each cast throws
                    // ClassCastException when a caller passes another type.
                    int intValue = (Integer) o3;
                    return DebugHelperComposableKt.debugHelper(controls, navigationHost, scope, entry, composer, intValue);
                }
            case 1:
                {
                    n scope = (n) o;
                    k_2 entry = (k_2) o1;
                    s1.n composer = (s1.n) o2;
                    int intValue = (Integer) o3;
                    return ExperienceSurveyComposableKt.experienceSurvey(controls, navigationHost, scope, entry, composer, intValue);
                }
            default:
                {
                    n scope = (n) o;
                    k_2 entry = (k_2) o1;
                    s1.n composer = (s1.n) o2;
                    int intValue = (Integer) o3;
                    return CoinHistoryScreenComposableKt.coinHistory(controls, navigationHost, scope, entry, composer, intValue);
                }
        }
    }
}
