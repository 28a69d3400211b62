/*
 * Turns a view model into a zero-argument dw.a_2 action whose kind picks one of sixteen targets:
 * requests for sale config, cart info, accessibility configuration and menu information, drawer
 * tap handlers, retry and dismiss handlers, loyalty navigation, and, for the default, a
 * favourite-orders request on the shared basket. The field is typed BaseViewModel so one class can
 * hold either CartViewModel or SharedBasketViewModel.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.ui.BaseViewModel;

public final class CartViewModelTask implements dw.a_2 {
    public final BaseViewModel viewModel;
    /**
     * 0 to 14 require a CartViewModel; any other value requires a SharedBasketViewModel.
     */
    public final int kind;

    public CartViewModelTask(BaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CartViewModel$fetchSaleConfig$1$1.requestSaleConfig((CartViewModel) viewModel);
            case 1: return CartViewModel$retrieveCartInfo$1$1.requestCartInfo((CartViewModel) viewModel);
            case 2: return CartViewModel$updateAccessibilityConfigurationOnResume$2.requestAccessibilityConfiguration((CartViewModel) viewModel);
            case 3: return CartViewModel$updateMenuInformation$1.requestMenuInformation((CartViewModel) viewModel);
            // Kinds 4 to 8 forward drawer taps to CartDrawerStateConverterKt, while 9 to 14 go to
            // CartViewModel's own retry, dismiss and loyalty handlers.
            case 4: return CartDrawerStateConverterKt.onCheckoutClicked((CartViewModel) viewModel);
            case 5: return CartDrawerStateConverterKt.onAddPromoClicked((CartViewModel) viewModel);
            case 6: return CartDrawerStateConverterKt.onLoyaltyCardTapped((CartViewModel) viewModel);
            case 7: return CartDrawerStateConverterKt.onCloseDrawerClicked((CartViewModel) viewModel);
            case 8: return CartDrawerStateConverterKt.onRemovePromoTapped((CartViewModel) viewModel);
            case 9: return CartViewModel.onMenuRetry((CartViewModel) viewModel);
            case 10: return CartViewModel.onCheckoutRetry((CartViewModel) viewModel);
            case 11: return CartViewModel.onDismissError((CartViewModel) viewModel);
            case 12: return CartViewModel.onRewardsRetry((CartViewModel) viewModel);
            case 13: return CartViewModel.onLoyaltyLinkDismissed((CartViewModel) viewModel);
            case 14: return CartViewModel.onVisitLoyaltyAccount((CartViewModel) viewModel);
            // Every unmatched kind, including negatives and numbers past 14, lands here.
            default: return SharedBasketViewModel$fetchFavoriteOrders$1.requestFavoriteOrders((SharedBasketViewModel) viewModel);
        }
    }
}
