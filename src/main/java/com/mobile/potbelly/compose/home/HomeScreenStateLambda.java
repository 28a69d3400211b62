/*
 * Two-argument callback bound to a HomeScreenState, whose mode picks the target. Mode 0 recomposes
 * the authenticated home, mode 1 handles a selected dashboard item, and any other mode adds a
 * reward to the bag from the guest home.
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;

import kotlin.jvm.functions.Function2;

public final class HomeScreenStateLambda implements Function2 {
    public final int mode;
    public final HomeScreenState state;

    public HomeScreenStateLambda(HomeScreenState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                return AuthenticatedHomeScreenKt.authenticatedHomeRecomposed(this.state, (s1.n) p0, (Integer) p1);
            }
            // In modes 1 and 2, p0 is a DashboardConfigItemUIModel, not the s1.n used in mode 0.
            case 1: {
                return AuthenticatedHomeScreenKt.onDashboardItemSelected(this.state, (DashboardConfigItemUIModel) p0, (Integer) p1);
            }
            default: {
                return GuestHomeScreenKt.onAddRewardToBagFromHome(this.state, (DashboardConfigItemUIModel) p0, (Integer) p1);
            }
        }
    }
}
