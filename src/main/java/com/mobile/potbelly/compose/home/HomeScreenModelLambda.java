/*
 * Three-argument callback that routes a String, a DashboardConfigItemUIModel and an Integer,
 * together with its HomeScreenState, to the authenticated CTA handler when mode is 0 and to the
 * guest Contentful CTA handler for any other mode.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;

public final class HomeScreenModelLambda implements dw.o_2 {
    public final int mode;
    public final HomeScreenState state;

    public HomeScreenModelLambda(HomeScreenState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int mode = this.mode;
        HomeScreenState state = this.state;
        // All three casts run before the switch, so a wrong argument type fails in either mode,
        // and a null p2 fails on unboxing.
        String scaffoldTopBar = (String) p0;
        DashboardConfigItemUIModel dashboardItem = (DashboardConfigItemUIModel) p1;
        int changed = (Integer) p2;
        switch (mode) {
            case 0: {
                return AuthenticatedHomeScreenKt.onAuthenticatedCtaClicked(state, scaffoldTopBar, dashboardItem, changed);
            }
            default: {
                return GuestHomeScreenKt.onContentfulCtaClicked(state, scaffoldTopBar, dashboardItem, changed);
            }
        }
    }
}
