/*
 * Assembles the app's main navigation graph as a nested graph whose route is the Main type and
 * whose first screen is Home. The single extension function mainNavGraph runs on a NavGraphBuilder
 * and opens a typed navigation block. Inside it, every screen's registration helper is handed the
 * same NavHostController and, in all but one call, the same MainWindowControls. Screens therefore
 * share one back stack and one set of window controls, so navigation from any of them acts on the
 * same host. The function must be called while a parent graph is being built, for example from a
 * NavHost builder lambda.
 */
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
 * Adds the Main nested graph to the receiver builder and returns nothing, so it only has an effect
 * while the enclosing graph is being constructed. The lint suppression silences restricted-API
 * warnings raised inside this function. windowControls is nullable and is passed on unchanged, so
 * every helper below receives it as a nullable value.
 */
@SuppressLint("RestrictedApi")
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController,
    windowControls: MainWindowControls?,
    widthSizeClass: WindowWidthSizeClass,
    devicePosture: DevicePosture
) {
    // navigation<Main> uses the library's type-safe routes: Main becomes this graph's route and
    // Home::class names the start destination. Home must be the route of a destination registered
    // inside this block for the graph to open on it, so navigating to Main lands on Home.
    navigation<Main>(startDestination = Home::class) {
            // Each call adds that screen's destinations to this nested graph, and a screen whose
            // helper is not called here is not part of Main. New screens follow the same pattern
            // of passing navController and windowControls, which gives them the shared back stack
            // and window state.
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
            // Unlike the other calls, this helper takes only windowControls, so the screen it
            // registers receives no NavHostController from this graph.
            securityScreenComposable(windowControls)
    }
}
