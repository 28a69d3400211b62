/*
 * Reports a For You tab view event, tagged with whether the cart is catering.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun MenuPagerViewModel.logMenuListViewedIoAction() {
    PotbellyAnalytics.reportViewForYouTabEvent(isCartCatering)
}
