/*
 * Reports an open or close event for the Trending Now tray, chosen by isExpanded and tagged with
 * the catering flag.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun MenuPagerViewModel.onExpandToggled(isExpanded: Boolean) {
    if (isExpanded) PotbellyAnalytics.reportOpenTrendingNowTrayEvent(isCartCatering)
    else PotbellyAnalytics.reportCloseTrendingNowTrayEvent(isCartCatering)
}
