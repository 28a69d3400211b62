/*
 * Dispatches a four-argument navigation destination callback to one of twenty-seven screen content
 * functions, selected by the kind fixed at construction. Every branch receives the same six values
 * in the same order: the captured MainWindowControls and r_2 state, then the call's first argument
 * cast to n, its second cast to k_2, its third cast to s1.n, and its fourth unboxed from Integer.
 * The kind number is the only link between a construction site and the screen called. The default
 * branch catches every unmatched value, so a wrong number routes to scanScreenContent rather than
 * failing.
 */
package com.mobile.potbelly.ui.authentication;

import com.mobile.potbelly.ui.MainWindowControls;
import com.mobile.potbelly.ui.authentication.resetpassword.ResetPasswordConfirmationScreenComposableKt;
import com.mobile.potbelly.ui.authentication.resetpassword.ResetPasswordScreenComposableKt;
import com.mobile.potbelly.ui.authentication.signup.CreateAccountComposableKt;
import com.mobile.potbelly.ui.authentication.signup.SignUpComposableKt;
import com.mobile.potbelly.ui.bag.loading.BuildingYourBagComposableKt;
import com.mobile.potbelly.ui.cart.CartDrawerScreenComposableKt;
import com.mobile.potbelly.ui.checkout.CheckoutComposableKt;
import com.mobile.potbelly.ui.customize.UpsellScreenComposableKt;
import com.mobile.potbelly.ui.hamburgersignin.HamburgerSignInComposableKt;
import com.mobile.potbelly.ui.home.HomeComposableKt;
import com.mobile.potbelly.ui.menu.MenuCategoriesScreenComposableKt;
import com.mobile.potbelly.ui.menu.MenuPagerScreenComposableKt;
import com.mobile.potbelly.ui.menu.product.ProductCustomizationComposableKt;
import com.mobile.potbelly.ui.order.OrderScreenComposableKt;
import com.mobile.potbelly.ui.order.location.search.LocationSearchScreenComposableKt;
import com.mobile.potbelly.ui.order.location.store.StoreDetailsScreenComposableKt;
import com.mobile.potbelly.ui.orderconfirmation.OrderConfirmationComposableKt;
import com.mobile.potbelly.ui.perk.PerksComposableKt;
import com.mobile.potbelly.ui.perk.rewards.PerksProductSelectionComposableKt;
import com.mobile.potbelly.ui.perk.rewards.product.options.RewardProductCustomizationComposableKt;
import com.mobile.potbelly.ui.profile.HamburgerProfileComposableKt;
import com.mobile.potbelly.ui.profile.myaccount.ProfileMyAccountComposableKt;
import com.mobile.potbelly.ui.profile.orderhistory.OrderHistoryComposableKt;
import com.mobile.potbelly.ui.profile.orderhistory.receipt.ReceiptScreenComposableKt;
import com.mobile.potbelly.ui.profile.payment.PaymentMethodScreenComposableKt;
import com.mobile.potbelly.ui.scan.ScanScreenComposableKt;

import dw.p_2;

import x6.k_2;
import x6.r_2;

import animation2.n;

public final class AuthenticationContentFunction4 implements p_2 {
    public final int kind;
    public final MainWindowControls controls;
    public final r_2 navigationState;

    /**
     * Both constructors fill the same fields; only the parameter order differs, so a caller can
     * pass the controls or the navigation state first. Kind is last in both.
     */
    public AuthenticationContentFunction4(MainWindowControls mainWindowControls, r_2 navigationHostState, int kind) {
        this.kind = kind;
        this.controls = mainWindowControls;
        this.navigationState = navigationHostState;
    }

    /**
     * Given the same values, an object built with this r_2-first form is identical to one built
     * with the controls-first form.
     */
    public AuthenticationContentFunction4(r_2 navigationHostState, MainWindowControls mainWindowControls, int kind) {
        this.kind = kind;
        this.navigationState = navigationHostState;
        this.controls = mainWindowControls;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int kind = this.kind;
        MainWindowControls mainWindowControls = this.controls;
        r_2 navigationHostState = this.navigationState;
        // The casts run before the switch, so a wrong argument type throws ClassCastException for
        // every kind; null first, second or third arguments pass the casts and reach the screen
        // function.
        n composeScope = (n) p0;
        k_2 request = (k_2) p1;
        s1.n composer = (s1.n) p2;
        // A null fourth argument throws NullPointerException here during unboxing, whatever the
        // kind.
        int intValue = ((Integer) p3).intValue();
        switch (kind) {
            // Kinds 0 to 4 call functions in the authentication package and its resetpassword and
            // signup subpackages.
            case 0:
                return AuthenticationComposableKt.authenticationComposableContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 1:
                return ResetPasswordConfirmationScreenComposableKt.resetPasswordConfirmationScreenEntry(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 2:
                return ResetPasswordScreenComposableKt.resetPasswordScreenEntry(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 3:
                return CreateAccountComposableKt.renderCreateAccount(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 4:
                return SignUpComposableKt.signUpDestinationContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kinds 5 to 8 call functions from the bag loading, cart, checkout and customize
            // packages.
            case 5:
                return BuildingYourBagComposableKt.buildingYourBagContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 6:
                return CartDrawerScreenComposableKt.cartDrawerScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 7:
                return CheckoutComposableKt.checkoutContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 8:
                return UpsellScreenComposableKt.upsellScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kind 9 uses the hamburgersignin package while the profile screens start at 21, so
            // kind numbers do not group related screens.
            case 9:
                return HamburgerSignInComposableKt.hamburgerSignInComposableContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 10:
                return HomeComposableKt.homeContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kinds 11 to 13 call functions from the menu package and its product subpackage.
            case 11:
                return MenuCategoriesScreenComposableKt.menuCategoriesScreenComposableContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 12:
                return MenuPagerScreenComposableKt.menuPagerScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 13:
                return ProductCustomizationComposableKt.productCustomizationScreenEntry(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kinds 14 to 16 call functions from the order package and its location search and
            // store subpackages.
            case 14:
                return OrderScreenComposableKt.orderScreenComposableContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 15:
                return LocationSearchScreenComposableKt.locationSearchScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kind 16's target is named composableBlock rather than following the content naming
            // of the others, but it takes the same six arguments.
            case 16:
                return StoreDetailsScreenComposableKt.composableBlock(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 17:
                return OrderConfirmationComposableKt.orderConfirmationContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kinds 18 to 20 call functions from the perk package and its rewards subpackages.
            case 18:
                return PerksComposableKt.perksContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 19:
                return PerksProductSelectionComposableKt.composePerksProductSelection(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 20:
                return RewardProductCustomizationComposableKt.invokeRewardProductCustomizationBottomSheet(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Kinds 21 to 25 call functions from the profile package and its myaccount,
            // orderhistory, receipt and payment subpackages.
            case 21:
                return HamburgerProfileComposableKt.hamburgerProfileContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 22:
                return ProfileMyAccountComposableKt.profileMyAccountContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 23:
                return OrderHistoryComposableKt.orderHistoryContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 24:
                return ReceiptScreenComposableKt.receiptScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            case 25:
                return PaymentMethodScreenComposableKt.paymentMethodScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
            // Any value other than 0 through 25, including 26 and negative numbers, ends up here.
            default:
                return ScanScreenComposableKt.scanScreenContent(mainWindowControls, navigationHostState, composeScope, request, composer, intValue);
        }
    }
}
