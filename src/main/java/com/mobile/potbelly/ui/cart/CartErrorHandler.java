/*
 * Routes one-argument callbacks from cart operations and the cart drawer into CartViewModel code,
 * each instance bound by kind to a single target. Kinds 0 to 12 each take the Throwable from one
 * specific failed cart operation, kinds 13 to 20 forward drawer input such as promo code, tip,
 * special instructions, toggles and upsell clicks, and kinds 21 to 28 plus the default reach
 * CartViewModel directly for toasts, the account result, use-coins and several error sources.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.utils.ToastData;

import kotlin.jvm.functions.Function1;

public final class CartErrorHandler implements Function1 {
    public final CartViewModel viewModel;
    /**
     * Selects one of 30 branches: 0 to 28 are explicit and every other value, such as 29 or -1, is
     * treated as a delivery error.
     */
    public final int kind;
    
    public CartErrorHandler(CartViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return CartViewModel$addUtensilsToBasket$1.onAddUtensilsFailure(viewModel, (Throwable) p);
            case 1: return CartViewModel$applyPromoCode$1$1.onApplyPromoCodeFailure(viewModel, (Throwable) p);
            case 2: return CartViewModel$duplicateProduct$1$1.onDuplicateProductFailure(viewModel, (Throwable) p);
            case 3: return CartViewModel$duplicateProduct$1$2.onDuplicateProductUpdateFailure(viewModel, (Throwable) p);
            case 4: return CartViewModel$executeSale$2.onExecuteSaleFailure(viewModel, (Throwable) p);
            case 5: return CartViewModel$fetchRewards$2$1.onFetchRewardsFailure(viewModel, (Throwable) p);
            case 6: return CartViewModel$fetchRewardsAndApplySelectedReward$1.onApplySelectedRewardFailure(viewModel, (Throwable) p);
            case 7: return CartViewModel$fetchSaleConfig$1$1.onFetchSaleConfigFailure(viewModel, (Throwable) p);
            case 8: return CartViewModel$onClickUseCoins$1$1$1$1.onUseCoinsFailure(viewModel, (Throwable) p);
            case 9: return CartViewModel$onRemovePromoClicked$1$1.onRemovePromoFailure(viewModel, (Throwable) p);
            case 10: return CartViewModel$removeItemClicked$1$1.onRemoveItemFailure(viewModel, (Throwable) p);
            case 11: return CartViewModel$retrieveCartInfo$1$1.onRetrieveCartInfoFailure(viewModel, (Throwable) p);
            case 12: return CartViewModel$updateMenuInformation$1.onUpdateMenuInformationFailure(viewModel, (Throwable) p);
            // Kinds 13 to 20 come from drawer controls rather than failed requests, so their
            // argument is user input, not an error.
            case 13: return CartDrawerScreenComposableKt.onUtensilsToggled(viewModel, (Boolean) p);
            case 14: return CartDrawerScreenComposableKt.onPromoCodeChanged(viewModel, (String) p);
            case 15: return CartDrawerScreenComposableKt.onSpecialInstructionsChanged(viewModel, (String) p);
            case 16: return CartDrawerScreenComposableKt.onPromoFieldFocusChanged(viewModel, (Boolean) p);
            case 17: return CartDrawerScreenComposableKt.onDrawerVisibilityChanged(viewModel, (Boolean) p);
            case 18: return CartDrawerScreenComposableKt.onTipChanged(viewModel, (String) p);
            case 19: return CartDrawerStateConverterKt.onPromoCodeSubmitted(viewModel, (String) p);
            case 20: return CartDrawerStateConverterKt.onUpsellProductClicked(viewModel, (MenuProductUIModel) p);
            // From here on the targets are CartViewModel's own static methods; kinds 21, 26, 27,
            // 28 and the default each take a Throwable but route it to a different error handler.
            case 21: return CartViewModel.onCheckoutError(viewModel, (Throwable) p);
            case 22: return CartViewModel.onUseCoinsChecked(viewModel, (Boolean) p);
            // Kinds 23 and 24 both take ToastData but go to separate routines, so choosing the
            // wrong one changes which toast path runs without any cast error.
            case 23: return CartViewModel.showToast(viewModel, (ToastData) p);
            case 24: return CartViewModel.showErrorToast(viewModel, (ToastData) p);
            case 25: return CartViewModel.onAccountResult(viewModel, (gc.c_2) p);
            case 26: return CartViewModel.onSaleError(viewModel, (Throwable) p);
            case 27: return CartViewModel.onBasketError(viewModel, (Throwable) p);
            case 28: return CartViewModel.onLoyaltyError(viewModel, (Throwable) p);
            default: return CartViewModel.onDeliveryError(viewModel, (Throwable) p);
        }
    }
}
