/*
 * Gives no-argument default and preview callbacks from the menu categories, items list, product
 * customization, upsell, reorder, delivery address and order details screens one shared Function0
 * type. The only state is the selector, and invoke returns whatever the chosen function returns.
 * Values 0 to 28 each name one target, and anything else calls the order details popup default.
 */
package com.mobile.potbelly.compose.menu.categories;

import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.cta.ComposableSingletons$QuantityPickerAndSubmitButtonKt;
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenKt;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Nothing else is captured, so instances with equal selectors behave identically and one instance
 * per selector is enough.
 */
public final class MenuComposableSingletonThunk implements Function0 {
    // Picks which no-argument handler invoke calls.
    public final int $selector;

    /**
     * The selector is not range-checked, so a value such as 40 or -1 reaches the default branch.
     */
    public MenuComposableSingletonThunk(int i) {
        this.$selector = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Cases are grouped by screen. 0 to 3 are categories state, 4 and 5 items list state, 6 to
        // 10 product customization and quantity picker, 11 to 14 upsell cart, 15 to 22 reorder
        // items, 23 to 25 delivery address, and 26 onward order details.
        switch (this.$selector) {
            case 0:
                return MenuCategoriesScreenStateKt.onRestaurantClick$lambda$0();
            case 1:
                return MenuCategoriesScreenStateKt.onMenuClick$lambda$1();
            case 2:
                return MenuCategoriesScreenStateKt.onCartClick$lambda$2$lambda$1$lambda$0();
            case 3:
                return MenuCategoriesScreenStateKt.onHelpClick();
            // Cases 4 and 5 call static members on MenuItemsListState itself rather than on a
            // file-level class.
            case 4:
                return MenuItemsListState.noOpCallback$lambda$2$lambda$1$lambda$0();
            case 5:
                return MenuItemsListState.noOpAction$lambda$5$lambda$4$lambda$0();
            // Neighbouring cases often reach different lambdas of the same screen, and 6 and 7
            // differ only by suffix, so the exact case number matters when wiring.
            case 6:
                return ComposableSingletons$ProductCustomizationScreenKt.noToppingsEmptyCallback();
            case 7:
                return ComposableSingletons$ProductCustomizationScreenKt.noToppingsEmptyCallback$lambda$1();
            case 8:
                return ComposableSingletons$ProductCustomizationScreenKt.selectDressingEmptyCallback$lambda$2();
            case 9:
                return ComposableSingletons$ProductCustomizationScreenKt.noToppingsEmptyCallback$lambda$3();
            case 10:
                return ComposableSingletons$QuantityPickerAndSubmitButtonKt.noOpSubmitAction$lambda$0();
            case 11:
                return UpsellCartScreenKt.cartUpsellPreviewCallback();
            case 12:
                return UpsellCartScreenKt.cartUpsellPreviewCallback$lambda$5();
            case 13:
                return UpsellCartScreenKt.cartUpsellPreviewCallback$lambda$6();
            case 14:
                return UpsellCartScreenKt.cartUpsellPreviewCallback$lambda$7();
            case 15:
                return ReorderItemKt.recentOrderPreviewAction();
            case 16:
                return ReorderItemKt.loadingItemPreviewAction$lambda$0();
            case 17:
                return ReorderItemKt.recentOrderItemPreviewAction();
            case 18:
                return ReorderItemKt.loadingItemPreviewAction();
            case 19:
                return ReorderItemKt.favoriteItemPreviewAction();
            case 20:
                return ReorderItemKt.recentOrderItemPreviewAction$lambda$0();
            case 21:
                return ReorderItemKt.itemPreviewAction();
            case 22:
                return ReorderItemKt.itemPreviewAction$lambda$10();
            case 23:
                return DeliveryAddressScreenKt.onAddAddressClick$lambda$0();
            case 24:
                return DeliveryAddressScreenKt.onAutoCompleteClick$lambda$0();
            case 25:
                return DeliveryAddressScreenKt.onClearAddressClick();
            case 26:
                return DatePickerKt.orderDatePreviewAction();
            case 27:
                return DatePickerKt.orderTimePreviewAction();
            case 28:
                return LocationSummaryKt.defaultOnEditClick();
            // Reached by selector 29 and by any value outside 0 to 28.
            default:
                return OrderDetailsScreenKt.defaultOnShowPopup();
        }
    }
}
