/*
 * Picks the app's navigation chrome from the window width class and device posture, and passes one
 * shared NavHostController to the app content. The wrapper holds the drawer state, nav controller
 * and item list, reads the current route from the back stack, and marks tabs selected through
 * isTabSelected. In the two drawer layouts the app's second slot gets an empty lambda. Otherwise a
 * rail sits beside the content and a bottom bar is handed to the app's second slot. Each is shown
 * or hidden with an animation according to the navigation type.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.Route
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.utils.extensions.getClassPath
import com.mobile.potbelly.utils.extensions.getClassQualifiedName
import com.mobile.potbelly.utils.nav.NavigationItem
import com.mobile.potbelly.utils.nav.NavigationType
import com.mobile.potbelly.utils.nav.toNavigationType
import com.mobile.potbelly.utils.window.DevicePosture

@Composable
fun NavigationWrapper(
    windowSize: WindowWidthSizeClass,
    devicePosture: DevicePosture,
    app: @Composable (NavHostController, @Composable () -> Unit) -> Unit,
) {
    // Only the modal drawer branch reads this state, and the drawer starts closed.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val navController = rememberNavController()
    // Delegating to the State makes this composable recompose whenever the destination changes,
    // which updates tab highlighting.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null before any back stack entry exists, and isTabSelected then compares against the
    // string "null".
    val currentRoute = navBackStackEntry?.destination?.route?.getClassQualifiedName()
    // Navigation with navController
    val navigateToItem: (NavigationItem) -> Unit = { item ->
        val route = item.route as Route
        navController.navigateTo(route)
    }

    // With no keys the list is built once. The navigateToItem captured here closes over the
    // remembered navController, so it stays valid on later recompositions.
    val navItems = remember {
        generateNavItems(navigateToItem)
    }

    // Keyed on both inputs, so a rotation or a posture change rebuilds the derived value and
    // switches branches.
    val navigationType by remember(windowSize, devicePosture) {
        derivedStateOf {
            windowSize.toNavigationType(devicePosture)
        }
    }

    when (navigationType) {
        NavigationType.PERMANENT_NAVIGATION_DRAWER -> {
            PermanentNavigationDrawer(
                drawerContent = {
                    PermanentDrawerSheet {
                        PotbellyDrawerContent(navItems)
                    }
                },
            ) {
                // The empty lambda means the app's bottom slot shows nothing when a permanent
                // drawer is used.
                app(navController) {}
            }
        }

        NavigationType.MODAL_NAVIGATION -> {
            ModalNavigationDrawer(
                drawerContent = {
                    ModalDrawerSheet {
                        PotbellyDrawerContent(navItems)
                    }
                },
                drawerState = drawerState,
            ) {
                app(navController) {}
            }
        }

        else -> {
            // This branch covers every navigation type not handled above. Both the rail and the
            // bottom bar stay composed inside AnimatedVisibility, so switching between them
            // animates instead of popping.
            Row {
                AnimatedVisibility(
                    visible = navigationType == NavigationType.NAVIGATION_RAIL,
                    enter = slideInHorizontally(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                    exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                ) {
                    // The predicate is evaluated per item against the latest currentRoute.
                    PotbellyNavigationRail(navItems) { isTabSelected(it.route, currentRoute) }
                }
                Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
                    // The bottom bar is passed as the slot content, so the app decides where to
                    // place it.
                    app(navController) {
                        AnimatedVisibility(
                            visible = navigationType == NavigationType.BOTTOM_NAVIGATION,
                            enter = slideInHorizontally(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                            exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                        ) {
                            PotbellyBottomAppBar(navItems, { isTabSelected(it.route, currentRoute) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Compares the tab route's class path with the current route's string form. For example, with the
 * Order tab and a current route equal to MenuCategories.getClassPath(), the result is true even
 * though the strings differ from OrderRoute's path.
 */
fun isTabSelected(tabRoute: Any, currentRoute: Any?): Boolean {
    val tabRouteString = tabRoute.getClassPath()
    val currentRouteString = currentRoute.toString()

    // Special case for OrderRoute - also highlight when MenuCategories or MenuPager is active
    if (tabRouteString == OrderRoute.getClassPath()) {
        return tabRouteString == currentRouteString ||
                currentRouteString == MenuCategories.getClassPath() ||
                currentRouteString == MenuPager.getClassPath()
    }

    // Every tab other than Order needs an exact string match, so nested destinations under those
    // tabs leave them unhighlighted.
    return tabRouteString == currentRouteString
}
