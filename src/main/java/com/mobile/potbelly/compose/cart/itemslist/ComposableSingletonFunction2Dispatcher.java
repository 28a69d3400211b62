/*
 * Gathers many two-argument lambda bodies from the cart counter buttons, add-credit screen,
 * dialogs, permission dialogs and home screen cards into one Function2 class. A final integer set
 * at construction selects the static method invoke() calls, and that method also fixes the types
 * both arguments are cast to. Most targets take an n and an Integer, while a few take model pairs
 * or a Boolean, so the caller must supply argument types matching the selector it built the
 * instance with.
 */
package com.mobile.potbelly.compose.cart.itemslist;

import com.mobile.potbelly.compose.checkout.addcredit.ComposableSingletons$AddCreditScreenKt;
import com.mobile.potbelly.compose.dialogs.alert.ComposableSingletons$DialogsKt;
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType;
import com.mobile.potbelly.compose.home.ComposableSingletons$AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$GuestHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenStateKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$ContentfulCardsCTAKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$JoinPerksCTAKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$LoyaltyCardsCarouselKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$OrderDetailsCTAKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$RecentOrderCTAKt;
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class ComposableSingletonFunction2Dispatcher implements Function2 {
    // Chooses which two-argument lambda body invoke() forwards to.
    public final int selector;

    /**
     * No range check: 0 through 28 select named targets and any other int, including 29 or a
     * negative, reaches the default branch.
     */
    public ComposableSingletonFunction2Dispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // value2 is cast to Integer or Boolean but never unboxed here, so a null second argument
        // reaches the target unchanged instead of failing in this method; a wrong type still
        // throws ClassCastException.
        switch (this.selector) {
            // Selectors 0 and 1 go to the two counter button lambdas, taking an n and an Integer
            // like most cases below.
            case 0:
                return ComposableSingletons$CounterButtonsKt.counterButtonsPartial((n) value1, (Integer) value2);
            case 1:
                return ComposableSingletons$CounterButtonsKt.counterButtonsFull((n) value1, (Integer) value2);
            case 2:
                return ComposableSingletons$AddCreditScreenKt.composeLambda1028001688(
                        (n) value1, (Integer) value2
                );
            case 3:
                return ComposableSingletons$AddCreditScreenKt.composeLambda1229223882((n) value1, (Integer) value2);
            case 4:
                return ComposableSingletons$DialogsKt.closeButtonContent(
                        (n) value1, (Integer) value2
                );
            // Selector 5 is the first case whose arguments are not an n and an Integer: a
            // ProductOptionGroupUIModel and a ProductOptionsUIModel for the dressing dialog state.
            case 5:
                return DressingDialogState.ignoreOptionSelection(
                        (ProductOptionGroupUIModel) value1, (ProductOptionsUIModel) value2
                );
            // Selectors 6 and 7 both take a permission type and a Boolean, one for the result
            // lambda and one for the dismiss lambda.
            case 6:
                return OrderTrackingDialogsPermissionKt.ignorePermissionResult(
                        (OrderTrackingDialogsPermissionType) value1, (Boolean) value2
                );
            case 7:
                return OrderTrackingDialogsPermissionKt.ignorePermissionDismiss(
                        (OrderTrackingDialogsPermissionType) value1, (Boolean) value2
                );
            // Selectors 8 to 12 belong to the authenticated home screen; 13 to 18 mirror them for
            // the guest home screen, which adds footerContent at 16.
            case 8:
                return ComposableSingletons$AuthenticatedHomeScreenKt.headerContent((n) value1, (Integer) value2);
            case 9:
                return ComposableSingletons$AuthenticatedHomeScreenKt.cardContent((n) value1, (Integer) value2);
            case 10:
                return ComposableSingletons$AuthenticatedHomeScreenKt.buttonContent((n) value1, (Integer) value2);
            // Selectors 11 and 12 take a DashboardConfigItemUIModel with an Integer; the guest
            // pair at 17 and 18 has the same signature.
            case 11:
                return ComposableSingletons$AuthenticatedHomeScreenKt.ignoreDashboardItemClick(
                        (DashboardConfigItemUIModel) value1, (Integer) value2
                );
            case 12:
                return ComposableSingletons$AuthenticatedHomeScreenKt.ignoreDashboardItemShown(
                        (DashboardConfigItemUIModel) value1, (Integer) value2
                );
            case 13:
                return ComposableSingletons$GuestHomeScreenKt.headerContent((n) value1, (Integer) value2);
            case 14:
                return ComposableSingletons$GuestHomeScreenKt.cardContent((n) value1, (Integer) value2);
            case 15:
                return ComposableSingletons$GuestHomeScreenKt.buttonContent((n) value1, (Integer) value2);
            case 16:
                return ComposableSingletons$GuestHomeScreenKt.footerContent((n) value1, (Integer) value2);
            case 17:
                return ComposableSingletons$GuestHomeScreenKt.ignoreDashboardItemClick(
                        (DashboardConfigItemUIModel) value1, (Integer) value2
                );
            case 18:
                return ComposableSingletons$GuestHomeScreenKt.ignoreDashboardItemShown(
                        (DashboardConfigItemUIModel) value1, (Integer) value2
                );
            // Selector 19 pairs a MenuProductUIModel with a Boolean, the only Boolean case outside
            // the permission dialogs.
            case 19:
                return HomeScreenStateKt.noOpProductCallback(
                        (MenuProductUIModel) value1, (Boolean) value2
                );
            // Selectors 20 to 22 choose among three ContentfulCardsCTA card lambdas; 23 to 28
            // cover the join-perks, loyalty carousel, order details and recent order cards.
            case 20:
                return ComposableSingletons$ContentfulCardsCTAKt.defaultPromoCardContent(
                        (n) value1, (Integer) value2
                );
            case 21:
                return ComposableSingletons$ContentfulCardsCTAKt.invertedSubtitleCardContent(
                        (n) value1, (Integer) value2
                );
            case 22:
                return ComposableSingletons$ContentfulCardsCTAKt.largeSubtitleCardContent(
                        (n) value1, (Integer) value2
                );
            case 23:
                return ComposableSingletons$JoinPerksCTAKt.joinPerksCardContent(
                        (n) value1, (Integer) value2
                );
            case 24:
                return ComposableSingletons$LoyaltyCardsCarouselKt.loyaltyCardContent(
                        (n) value1, (Integer) value2
                );
            case 25:
                return ComposableSingletons$OrderDetailsCTAKt.scheduledOrderContent(
                        (n) value1, (Integer) value2
                );
            case 26:
                return ComposableSingletons$OrderDetailsCTAKt.inProgressOrderContent(
                        (n) value1, (Integer) value2
                );
            case 27:
                return ComposableSingletons$RecentOrderCTAKt.addToOrderButtonContent(
                        (n) value1, (Integer) value2
                );
            case 28:
                return ComposableSingletons$RecentOrderCTAKt.recentOrderCardContent(
                        (n) value1, (Integer) value2
                );
            // Handles 29 and every value outside 0 to 28, so an unexpected selector still produces
            // recent-order favorite content instead of an exception.
            default:
                return ComposableSingletons$RecentOrderCTAKt.recentOrderFavoriteContent(
                        (n) value1, (Integer) value2
                );
        }
    }
}
