package com.mobile.potbelly.ui

import android.annotation.SuppressLint

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navigation

import com.mobile.potbelly.ui.authentication.authenticationComposable
import com.mobile.potbelly.ui.authentication.resetpassword.resetPasswordConfirmationScreenComposable
import com.mobile.potbelly.ui.authentication.resetpassword.resetPasswordScreenComposable
import com.mobile.potbelly.ui.authentication.signup.createAccountComposable
import com.mobile.potbelly.ui.authentication.signup.signUpComposable
import com.mobile.potbelly.ui.bag.loading.buildingYourBagScreenComposable
import com.mobile.potbelly.ui.cart.cartDrawerScreenComposable
import com.mobile.potbelly.ui.cart.rewardGuidanceScreenComposable
import com.mobile.potbelly.ui.checkout.checkoutComposable
import com.mobile.potbelly.ui.checkout.addcredit.addCreditComposable
import com.mobile.potbelly.ui.checkout.addgiftcard.addGiftCardComposable
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.contactInfoBottomSheetComposable
import com.mobile.potbelly.ui.checkout.guestorderplaced.guestOrderAlreadyPlacedComposable
import com.mobile.potbelly.ui.checkout.paymentoptions.paymentOptionsComposable
import com.mobile.potbelly.ui.customize.upsellCartScreenComposable
import com.mobile.potbelly.ui.debug.debugHelperComposable
import com.mobile.potbelly.ui.hamburgersignin.hamburgerSignInComposable
import com.mobile.potbelly.ui.home.homeScreenComposable
import com.mobile.potbelly.ui.menu.menuCategoriesScreenComposable
import com.mobile.potbelly.ui.menu.menuPagerScreenComposable
import com.mobile.potbelly.ui.menu.product.productCustomizationScreenComposable
import com.mobile.potbelly.ui.order.orderScreenComposable
import com.mobile.potbelly.ui.order.details.oldOrderDetailsScreenComposable
import com.mobile.potbelly.ui.order.location.search.locationSearchScreenComposable
import com.mobile.potbelly.ui.order.location.store.storeDetailsScreenComposable
import com.mobile.potbelly.ui.order.orderexperience.experienceSurveyComposable
import com.mobile.potbelly.ui.orderconfirmation.orderConfirmationComposable
import com.mobile.potbelly.ui.perk.perkScreenComposable
import com.mobile.potbelly.ui.perk.rewards.perksProductSelectionComposable
import com.mobile.potbelly.ui.perk.rewards.product.options.rewardProductCustomizationBottomSheetComposable
import com.mobile.potbelly.ui.profile.hamburgerProfileComposable
import com.mobile.potbelly.ui.profile.history.coinsHistoryScreenComposable
import com.mobile.potbelly.ui.profile.myaccount.profileMyAccountComposable
import com.mobile.potbelly.ui.profile.orderhistory.profileOrderHistoryComposable
import com.mobile.potbelly.ui.profile.orderhistory.receipt.receiptScreenComposable
import com.mobile.potbelly.ui.profile.payment.paymentMethodScreenComposable
import com.mobile.potbelly.ui.scan.scanScreenComposable
import com.mobile.potbelly.ui.securityjailbreack.securityScreenComposable
import com.mobile.potbelly.utils.extensions.getClassPath
import com.mobile.potbelly.utils.extensions.getClassQualifiedName
import com.mobile.potbelly.utils.window.DevicePosture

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

@SuppressLint("RestrictedApi")
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController,
    windowControls: MainWindowControls?,
    widthSizeClass: WindowWidthSizeClass,
    devicePosture: DevicePosture
) {
    // Navigating to Main opens Home first.
    navigation<Main>(startDestination = Home::class) {
            addCreditComposable(navController, windowControls)
            addGiftCardComposable(navController, windowControls)
            authenticationComposable(navController, windowControls)
            buildingYourBagScreenComposable(navController, windowControls)
            cartDrawerScreenComposable(navController, windowControls)
            checkoutComposable(navController, windowControls)
            coinsHistoryScreenComposable(navController, windowControls)
            contactInfoBottomSheetComposable(navController, windowControls)
            createAccountComposable(navController, windowControls)
            debugHelperComposable(navController, windowControls)
            experienceSurveyComposable(navController, windowControls)
            guestOrderAlreadyPlacedComposable(navController, windowControls)
            hamburgerProfileComposable(navController, windowControls)
            hamburgerSignInComposable(navController, windowControls)
            homeScreenComposable(navController, windowControls)
            locationSearchScreenComposable(navController, windowControls)
            menuCategoriesScreenComposable(navController, windowControls)
            menuPagerScreenComposable(navController, windowControls)
            orderConfirmationComposable(navController, windowControls)
            oldOrderDetailsScreenComposable(navController, windowControls)
            orderScreenComposable(navController, windowControls)
            paymentMethodScreenComposable(navController, windowControls)
            paymentOptionsComposable(navController, windowControls)
            perkScreenComposable(navController, windowControls)
            perksProductSelectionComposable(navController, windowControls)
            profileMyAccountComposable(navController, windowControls)
            profileOrderHistoryComposable(navController, windowControls)
            receiptScreenComposable(navController, windowControls)
            resetPasswordConfirmationScreenComposable(navController, windowControls)
            resetPasswordScreenComposable(navController, windowControls)
            productCustomizationScreenComposable(navController, windowControls)
            rewardProductCustomizationBottomSheetComposable(navController, windowControls)
            rewardGuidanceScreenComposable(navController, windowControls)
            scanScreenComposable(navController, windowControls)
            signUpComposable(navController, windowControls)
            storeDetailsScreenComposable(navController, windowControls)
            upsellCartScreenComposable(navController, windowControls)
            // Registered without navController, so this screen cannot navigate through it.
            securityScreenComposable(windowControls)
    }
}
