/*
 * Wraps one no-argument callback and, when invoked, acts on it according to the kind fixed at
 * construction. Kinds 0 to 2 call the callback directly and differ only in null handling and
 * return value. Kinds 3 to 28 pass the callback to a static function in a screen or dialog file
 * and return that function's result. Any other kind reaches
 * CustomBottomSheetKt.onRewardCloseClick.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.cta.JoinPerksCTAKt;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheetKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsPDPLayoutScreenKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;

public final class ScreenActionDispatcher implements dw.a_2 {
    public final int kind;
    /**
     * May be null only where the chosen case allows it. Kind 2 checks for null, kinds 0 and 1 call
     * it directly and would throw NullPointerException, and delegating kinds hand it on unchanged.
     */
    public final dw.a_2 callback;

    /**
     * Takes the callback first and the kind second, and does not range-check kind.
     */
    public ScreenActionDispatcher(dw.a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke();
                // Kind 0 returns Boolean.TRUE, while kind 1 does the same call but returns
                // nv.a0_2.a. Choose between them by the result type the receiver expects.
                return Boolean.TRUE;
            case 1:
                this.callback.invoke();
                return nv.a0_2.a;
            case 2:
                dw.a_2 onPositiveAction = this.callback;
                // With no positive action supplied, kind 2 is a silent no-op that still returns
                // nv.a0_2.a.
                if (onPositiveAction != null) {
                    onPositiveAction.invoke();
                }
                return nv.a0_2.a;
            case 3:
                // From here on, each case delegates: whether and when the callback runs, and what
                // comes back, is decided by the target function.
                return CartDrawerScreenKt.joinPerksContainerAction(this.callback);
            case 4:
                return CartDrawerScreenKt.joinPerksClickHandler(this.callback);
            case 5:
                return CartDrawerScreenKt.emptyCartStateContent(this.callback);
            case 6:
                return DialogsKt.invokeAction(this.callback);
            case 7:
                return DialogsPermissionKt.invokeDialogConfirm(this.callback);
            case 8:
                return DialogsPermissionKt.invokeDialogDismiss(this.callback);
            case 9:
                return OrderTrackingDialogsPermissionKt.invokeOrderTrackingAction(this.callback);
            case 10:
                return AuthenticatedHomeScreenKt.runPositiveAction(this.callback);
            case 11:
                return AuthenticatedHomeScreenKt.runNegativeAction(this.callback);
            case 12:
                return AuthenticatedHomeScreenKt.runDismissAction(this.callback);
            case 13:
                return AuthenticatedHomeScreenKt.runHomeSectionHeaderAction(this.callback);
            case 14:
                return JoinPerksCTAKt.invokeJoinPerksClick(this.callback);
            case 15:
                return MenuCategoriesScreenKt.invokeCategoriesPositiveAction(this.callback);
            case 16:
                return MenuCategoriesScreenKt.invokeCategoriesNegativeAction(this.callback);
            case 17:
                return MenuCategoriesScreenKt.invokeCategoriesDismissAction(this.callback);
            case 18:
                return MenuCategoriesScreenKt.invokeCategoriesItemAction(this.callback);
            case 19:
                return ProductCustomizationScreenKt.invokeDressingDialogCancel(this.callback);
            case 20:
                return ProductCustomizationScreenKt.invokeDismissDressingDialog(this.callback);
            case 21:
                return ProductCustomizationScreenKt.invokeNoToppingsNegativeAction(this.callback);
            case 22:
                return ProductCustomizationScreenKt.invokeNoToppingsPositiveAction(this.callback);
            case 23:
                return ProductCustomizationScreenKt.invokeNoToppingsDismissAction(this.callback);
            case 24:
                return PerksRewardsScreenKt.invokeRewardsAction(this.callback);
            case 25:
                return RewardProductCustomizationBottomSheetKt.invokeDismissClick(this.callback);
            case 26:
                return RewardProductCustomizationBottomSheetKt.invokeNegativeClick(this.callback);
            case 27:
                return ReceiptScreenKt.invokeUpdateExpanded(this.callback);
            case 28:
                return RewardsPDPLayoutScreenKt.invokeBackPressed(this.callback);
            // Covers kind 29 and any unlisted value, so a new target needs an explicit case above
            // this branch.
            default:
                return CustomBottomSheetKt.onRewardCloseClick(this.callback);
        }
    }
}
