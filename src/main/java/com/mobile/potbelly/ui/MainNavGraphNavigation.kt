package com.mobile.potbelly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.mobile.potbelly.utils.extensions.getClassPath
import com.mobile.potbelly.utils.extensions.getClassQualifiedName

/**
 * Scheme prefix for in-app deep links; it ends in a single slash, so any path appended to it must
 * supply its own leading slash.
 */
const val DEEPLINK_BASE_URL: String = "sandwichapp:/"

const val DEEPLINK_HTTPS: String = "https://"

const val DEEPLINK_HTTP: String = "http://"

/**
 * All site hosts below are built from this value, so changing it changes the www, test, pickup and
 * uat hosts together.
 */
const val DEEPLINK_BASE_SITE_URL_NO_WWW: String = "sandwich.example"

const val DEEPLINK_BASE_SITE_URL: String = "www.$DEEPLINK_BASE_SITE_URL_NO_WWW"

const val DEEPLINK_BASE_TEST_SITE_URL: String = "test.$DEEPLINK_BASE_SITE_URL_NO_WWW"

const val DEEPLINK_BASE_PICKUP_SITE_URL: String = "pickup.$DEEPLINK_BASE_SITE_URL_NO_WWW"

const val DEEPLINK_BASE_PICKUP_SITE_UAT_URL: String = "uat.$DEEPLINK_BASE_SITE_URL_NO_WWW"

val FLYBUY_BASE_URL: String = "$DEEPLINK_HTTPS$DEEPLINK_BASE_PICKUP_SITE_URL"

/**
 * Navigate to given [route], popping the back stack up to and including [Main].
 *
 * @param route the destination
 */
fun NavController.navigateClearTop(route: Route) {
    // IllegalArgumentException and IllegalStateException from navigate are swallowed, so a failed
    // navigation leaves the back stack as it was instead of crashing.
    try {
        navigate(route) {
            // Removes Main and every entry above it before the new route is pushed, so Back from
            // the new route does not return to screens from the previous Main session.
            popToMainInclusive()
        }
    } catch (e: IllegalArgumentException) {
        // Navigation errors are ignored.
    } catch (e: IllegalStateException) {
        // Navigation errors are ignored.
    }
}

fun NavController.navigateTo(route: Route) {
    // Does nothing when there is no current destination or its route is null.
    if (currentDestination != null) {
        val currentRoute = currentDestination?.route
        // Skips navigation when the current destination already matches the route's class, so
        // re-requesting the visible screen is a no-op.
        if (currentRoute != null && currentRoute.getClassQualifiedName() != route.getClassPath()) {
            try {
                navigate(route) {
                    launchSingleTop = true
                }
            } catch (e: IllegalArgumentException) {
                // Navigation errors are ignored.
            } catch (e: IllegalStateException) {
                // Navigation errors are ignored.
            }
        }
    }
}

/**
 * Same guard as navigateTo, but also pops the stack down to removedRoute, which is itself removed
 * unless isInclusive is false.
 */
fun NavController.popNavigateTo(
    route: Route,
    removedRoute: Route,
    isInclusive: Boolean = true
) {
    if (currentDestination != null) {
        val currentRoute = currentDestination?.route
        if (currentRoute != null && currentRoute.getClassQualifiedName() != route.getClassPath()) {
            try {
                navigate(route) {
                    popUpTo(removedRoute) {
                        inclusive = isInclusive
                    }
                    launchSingleTop = true
                }
            } catch (e: IllegalArgumentException) {
                // Navigation errors are ignored.
            } catch (e: IllegalStateException) {
                // Navigation errors are ignored.
            }
        }
    }
}

/**
 * Returns false when there is no previous entry or that entry has no route.
 */
fun NavController.isPreviousScreen(route: Route): Boolean {
    val previousRoute = previousBackStackEntry?.destination?.route ?: return false
    return previousRoute.getClassQualifiedName() == route.getClassPath()
}

/**
 * Targets the Main graph itself, so inclusive removes the whole nested graph, not just the screens
 * in it.
 */
fun NavOptionsBuilder.popToMainInclusive() {
    popUpTo(Main) {
        inclusive = true
    }
}

/**
 * Delivers the result stored under [keyResult] in the current entry's saved state
 * and removes it afterwards.
 */
@Composable
fun <T> NavController.GetOnceResult(
    keyResult: String,
    onResult: (T) -> Unit
) {
    // onResult runs during composition; removing the key afterwards means later recompositions
    // find no value and do not deliver the same result again.
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(keyResult)
        ?.observeAsState()?.value?.let { value ->
            onResult(value)
            currentBackStackEntry?.savedStateHandle?.remove<T>(keyResult)
        }
}

@Composable
fun <T> NavController.GetAlwaysResult(
    keyResult: String,
    onResult: (T) -> Unit
) {
    // The stored value is kept, so onResult runs again on every recomposition while the key holds
    // a non-null value.
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(keyResult)
        ?.observeAsState()?.value?.let { value ->
            onResult(value)
        }
}
