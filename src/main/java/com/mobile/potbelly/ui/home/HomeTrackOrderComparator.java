/*
 * Stateless Function2 that casts both arguments to TrackOrder and returns
 * HomeViewModel$5.sameOrder for the pair.
 */
package com.mobile.potbelly.ui.home;

import com.mobile.potbelly.compose.order.tracking.TrackOrder;

import kotlin.jvm.functions.Function2;

public final class HomeTrackOrderComparator implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return HomeViewModel$5.sameOrder((TrackOrder) o, (TrackOrder) o1);
    }
}
