/*
 * Builds the fixed list of four navigation items (Home, Perks, Order, Scan), pairing each route
 * with its selected icon, unselected icon and label from the composable singletons. Every item
 * gets its own onClick that casts its argument to NavigationItem and hands it to the caller's
 * single callback, so one handler receives whichever item was tapped.
 */
package com.mobile.potbelly.ui.app

import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.Perks
import com.mobile.potbelly.ui.Scan
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.homeActiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.homeInactiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.homeLabel
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.orderActiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.orderInactiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.orderLabel
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.perksActiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.perksInactiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.perksLabel
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.scanActiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.scanInactiveIcon
import com.mobile.potbelly.ui.app.ComposableSingletons.GenerateNavItems.scanLabel
import com.mobile.potbelly.utils.nav.NavigationItem

/**
 * A new list is built on every call, so a caller that needs the same items across recompositions
 * must keep the result, as NavigationWrapper does with remember. Perks is constructed with its
 * default arguments, while the other three routes are referenced directly. The cast inside each
 * onClick throws ClassCastException if the value passed in is not a NavigationItem.
 */
fun generateNavItems(onClick: (NavigationItem) -> Unit): List<NavigationItem> = listOf(
    NavigationItem(
        route = Home,
        onClick = { onClick(it as NavigationItem) },
        selectedIcon = homeActiveIcon,
        unselectedIcon = homeInactiveIcon,
        label = homeLabel,
    ),
    NavigationItem(
        route = Perks(),
        onClick = { onClick(it as NavigationItem) },
        selectedIcon = perksActiveIcon,
        unselectedIcon = perksInactiveIcon,
        label = perksLabel,
    ),
    NavigationItem(
        route = OrderRoute,
        onClick = { onClick(it as NavigationItem) },
        selectedIcon = orderActiveIcon,
        unselectedIcon = orderInactiveIcon,
        label = orderLabel,
    ),
    NavigationItem(
        route = Scan,
        onClick = { onClick(it as NavigationItem) },
        selectedIcon = scanActiveIcon,
        unselectedIcon = scanInactiveIcon,
        label = scanLabel,
    ),
)
