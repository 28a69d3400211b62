package com.mobile.potbelly.ui.app

import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.Perks
import com.mobile.potbelly.ui.Scan
import com.mobile.potbelly.utils.nav.NavigationItem

/**
 * Every item shares the same onClick, so the caller decides how a tap navigates. Perks is
 * constructed here, while the other routes are referenced directly. Each item pairs its route with
 * its icons and label.
 */
fun generateNavItems(onClick: (NavigationItem) -> Unit): List<NavigationItem> = listOf(
    NavigationItem(
        route = Home,
        navigate = onClick,
        activeIcon = homeActiveButton,
        inactiveIcon = homeInactiveButton,
        labelResId = homeLabel,
    ),
    NavigationItem(
        route = Perks(),
        navigate = onClick,
        activeIcon = perksActiveButton,
        inactiveIcon = perksInactiveButton,
        labelResId = perksLabel,
    ),
    NavigationItem(
        route = OrderRoute,
        navigate = onClick,
        activeIcon = orderActiveButton,
        inactiveIcon = orderInactiveButton,
        labelResId = orderLabel,
    ),
    NavigationItem(
        route = Scan,
        navigate = onClick,
        activeIcon = scanActiveButton,
        inactiveIcon = scanInactiveButton,
        labelResId = scanLabel,
    ),
)
