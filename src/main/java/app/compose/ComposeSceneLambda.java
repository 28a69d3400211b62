/*
 * Wraps one of thirteen composable calls (variants 0 to 12) in a single two-argument function that
 * the composer can run again with a composer handle and a changed-flags Integer. Each constructor
 * fixes the variant and spreads its eight arguments over the same generic fields, in an order that
 * differs per constructor. invoke switches on the variant, casts those fields back to the types
 * that constructor took, and forwards them to the target composable. Variants 0, 10, 11 and 12
 * build their own flags and return Unit. The other variants forward the incoming Integer and
 * return whatever the target returns.
 */
package app.compose;

import actions.Action;
import actions.Callback3;
import animation.CardAnimationState;
import checkout.PaymentItemModel;
import app.navigation2.PaymentScreensKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpFormKt;
import com.mobile.potbelly.compose.dialogs.alert.GenericAlertDialogWithTextFieldKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType;
import com.mobile.potbelly.compose.dialogs.permission.PermissionStateWrapper;
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTAKt;
import com.mobile.potbelly.compose.home.cta.RecentOrderCTAKt;
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.perk.rewards.SingleSelectRewardProductCardKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.buttons.OptionModifierButtonKt;
import com.mobile.potbelly.compose.utils.ToastData;

import app.db.ComposeHelpers;
import graphics.ShapeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableBlock;
import modifiers.Modifier2;
import payments.PaymentFormConfig;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import sheets.PaymentSheetState;
import app.ui4.ActionHandler;
import app.ui4.ColorQuadruple;
import widgets.PaymentSheetContentKt;
import widgets.SnackbarAnimation;
import widgets.SnackbarStateHolder;
import widgets.SurfaceContentKt;

import java.util.List;

public final class ComposeSceneLambda implements Function2 {
    // Selects which composable call this instance forwards to.
    public final int variant;
    /**
     * These Object slots have no fixed meaning; the constructor that ran decides what each holds.
     * For example, variant 7 keeps the ToastData in viewModel and the SnackbarAnimation in
     * rewardDetails, while variant 12 keeps a PaymentSheetState in viewModel.
     */
    public final Object viewModel;
    public final boolean visible;
    public final Object state;
    public final Object window;
    public final Object rewardDetails;
    public final Object value;
    /**
     * The caller's changed bitmask. Variants 0, 10, 11 and 12 OR it with 1 and pass the result
     * through ComposerUtils.updateChangedFlags. The other variants hand it to the target
     * unchanged.
     */
    public final int changed1;
    /**
     * Passed through unchanged by every variant, always as the argument right after the last
     * captured value.
     */
    public final int defaultFlags;

    /**
     * Variant 2, the order-tracking permission dialog. value holds a second Function1, separate
     * from window, and the action sits in rewardDetails.
     */
    public ComposeSceneLambda(OrderTrackingDialogsPermissionType orderTrackingDialogsPermissionType, boolean z, PermissionStateWrapper permissionStateWrapper, Function1 function1, Action action, Function1 function12, int i, int i2) {
        this.variant = 2;
        this.viewModel = orderTrackingDialogsPermissionType;
        this.visible = z;
        this.state = permissionStateWrapper;
        this.window = function1;
        this.rewardDetails = action;
        this.value = function12;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is always cast to ComposerHandle and obj2 to Integer. The casts in each branch must
        // match the field assignments in the constructor that set the same variant.
        switch (this.variant) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only touched by getClass, which throws
                // NullPointerException when it is null, and is otherwise ignored. The flags come
                // from changed1 instead: changed1 = 6 becomes 7 before updateChangedFlags.
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed1 | 1);
                // Note the order: state (the PaymentFormConfig) is passed before visible, and the
                // List comes from rewardDetails.
                ComposeHelpers.PaymentFormHost((String) this.viewModel, (PaymentFormConfig) this.state, this.visible, (Function1) this.window, (List) this.rewardDetails, (Modifier2) this.value, composer, iUpdateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 passes two actions and three strings. Its visible flag sits between
                // the second and third string, matching the constructor at the line marked 136.
                return GenericAlertDialogWithTextFieldKt.forwardDialogButtons((Action) this.state, (Action) this.window, (String) this.viewModel, (String) this.rewardDetails, this.visible, (String) this.value, this.changed1, this.defaultFlags, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 2:
                int iIntValue = ((Integer) obj2).intValue();
                // The Integer is unboxed and forwarded as the target's own changed argument, with
                // no recomputation.
                return OrderTrackingDialogsPermissionKt.permissionDialogContent((OrderTrackingDialogsPermissionType) this.viewModel, this.visible, (PermissionStateWrapper) this.state, (Function1) this.window, (Action) this.rewardDetails, (Function1) this.value, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue);
            case 3:
                int iIntValue2 = ((Integer) obj2).intValue();
                // Variant 3 reads window as a String and rewardDetails as a Callback3. This is the
                // reverse of variant 4 below, although both constructors take a Modifier2, a
                // String, a RecentOrderUIModel and a boolean first.
                return OrderDetailsCTAKt.invokeOrderDetailsCTAContent((Modifier2) this.value, (String) this.viewModel, (RecentOrderUIModel) this.state, this.visible, (String) this.window, (Callback3) this.rewardDetails, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue2);
            case 4:
                int iIntValue3 = ((Integer) obj2).intValue();
                // Variant 4 keeps its second String in rewardDetails and a Function1 in window.
                // The two constructors differ only in their sixth parameter type, Callback3 or
                // Function1.
                return RecentOrderCTAKt.drawRecentOrderCTA((Modifier2) this.value, (String) this.viewModel, (RecentOrderUIModel) this.state, this.visible, (String) this.rewardDetails, (Function1) this.window, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue3);
            case 5:
                // In variant 5, changed1 is passed as the fifth argument, ahead of visible and the
                // callback, because that constructor takes its first int before the boolean.
                return SingleSelectRewardProductCardKt.singleSelectRewardProductCard((String) this.viewModel, (String) this.state, (String) this.rewardDetails, (CardAnimationState) this.value, this.changed1, this.visible, (Function1) this.window, this.defaultFlags, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 6:
                int iIntValue4 = ((Integer) obj2).intValue();
                // The reward model is read from state and the label String from viewModel. The
                // three actions follow in constructor order.
                return CustomBottomSheetKt.rewardRedeemButtonsContent((AvailableRewardUIModel) this.state, (String) this.viewModel, (Action) this.window, (Action) this.rewardDetails, (Action) this.value, this.visible, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue4);
            case 7:
                int iIntValue5 = ((Integer) obj2).intValue();
                // Variant 7 passes visible first. The snackbar animation is read from
                // rewardDetails and the modifier from value.
                return CustomSnackbarKt.recomposeCustomSnackbarWithShow(this.visible, (ToastData) this.viewModel, (SnackbarStateHolder) this.state, (Action) this.window, (Modifier2) this.value, (SnackbarAnimation) this.rewardDetails, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue5);
            case 8:
                int iIntValue6 = ((Integer) obj2).intValue();
                // The Modifier2 in value goes first here. The option group and option come from
                // state and window, and the String from viewModel.
                return OptionModifierButtonKt.renderOptionModifierSingleListItem((Modifier2) this.value, (ProductOptionGroupUIModel) this.state, (ProductOptionsUIModel) this.window, (Callback3) this.rewardDetails, (String) this.viewModel, this.visible, this.changed1, this.defaultFlags, (ComposerHandle) obj, iIntValue6);
            case 9:
                // Variant 9 forwards the toggle state and its Function1 first, then three strings
                // and the modifier.
                return SignUpFormKt.invokeOptInToggleSwitch(this.visible, (Function1) this.window, (String) this.viewModel, (String) this.state, (String) this.rewardDetails, (Modifier2) this.value, this.changed1, this.defaultFlags, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 10:
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed1 | 1);
                // Recomputed flags are used here as in variant 0. The result of PaymentButton is
                // dropped and Unit returned.
                PaymentScreensKt.PaymentButton((Modifier2) this.value, (String) this.viewModel, (PaymentItemModel) this.state, (Action) this.window, this.visible, (Action) this.rewardDetails, composer2, iUpdateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 11:
                ComposerHandle composer3 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed1 | 1);
                // The action stored in viewModel goes first. The content Function2 comes from
                // rewardDetails.
                SurfaceContentKt.surfaceContent((Action) this.viewModel, (Modifier2) this.value, this.visible, (ColorQuadruple) this.state, (ShapeSpec) this.window, (Function2) this.rewardDetails, composer3, iUpdateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ComposerHandle composer4 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed1 | 1);
                // Only variant 12 is built with a PaymentSheetState, so the default branch is
                // reached only by that constructor. Any other variant number would fail here on
                // the casts.
                PaymentSheetContentKt.paymentSheetSection((PaymentSheetState) this.viewModel, (ComposableBlock) this.state, (ActionHandler) this.window, (Modifier2) this.value, this.visible, (ComposableBlock) this.rewardDetails, composer4, iUpdateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 6, the reward redeem buttons. It stores the model in state, the label in viewModel
     * and three actions in window, rewardDetails and value.
     */
    public ComposeSceneLambda(AvailableRewardUIModel availableRewardUIModel, String str, Action action, Action action2, Action action3, boolean z, int i, int i2) {
        this.variant = 6;
        this.state = availableRewardUIModel;
        this.viewModel = str;
        this.window = action;
        this.rewardDetails = action2;
        this.value = action3;
        this.visible = z;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 1, the dialog with a text field. The two actions go to state and window, and the
     * three strings to viewModel, rewardDetails and value.
     */
    public ComposeSceneLambda(Action action, Action action2, String str, String str2, boolean z, String str3, int i, int i2) {
        this.variant = 1;
        this.state = action;
        this.window = action2;
        this.viewModel = str;
        this.rewardDetails = str2;
        this.visible = z;
        this.value = str3;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 11, surface content. The click action sits in viewModel, colors in state, shape in
     * window and content in rewardDetails.
     */
    public ComposeSceneLambda(Action action, Modifier2 modifier2, boolean z, ColorQuadruple colorQuadruple, ShapeSpec shapeSpec, Function2 function2, int i, int i2) {
        this.variant = 11;
        this.viewModel = action;
        this.value = modifier2;
        this.visible = z;
        this.state = colorQuadruple;
        this.window = shapeSpec;
        this.rewardDetails = function2;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 8, a single-choice option modifier list item.
     */
    public ComposeSceneLambda(Modifier2 modifier2, ProductOptionGroupUIModel productOptionGroupUIModel, ProductOptionsUIModel productOptionsUIModel, Callback3 callback3, String str, boolean z, int i,
            int i2) {
        this.variant = 8;
        this.value = modifier2;
        this.state = productOptionGroupUIModel;
        this.window = productOptionsUIModel;
        this.rewardDetails = callback3;
        this.viewModel = str;
        this.visible = z;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 3, the order details call-to-action, with its Callback3 stored in rewardDetails.
     */
    public ComposeSceneLambda(Modifier2 modifier2, String str, RecentOrderUIModel recentOrderUIModel, boolean z, String str2, Callback3 callback3, int i, int i2) {
        this.variant = 3;
        this.value = modifier2;
        this.viewModel = str;
        this.state = recentOrderUIModel;
        this.visible = z;
        this.window = str2;
        this.rewardDetails = callback3;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 4, the recent order call-to-action, with its Function1 stored in window.
     */
    public ComposeSceneLambda(Modifier2 modifier2, String str, RecentOrderUIModel recentOrderUIModel, boolean z, String str2, Function1 function1, int i, int i2) {
        this.variant = 4;
        this.value = modifier2;
        this.viewModel = str;
        this.state = recentOrderUIModel;
        this.visible = z;
        this.rewardDetails = str2;
        this.window = function1;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 10, the payment button, with its two actions stored in window and rewardDetails.
     */
    public ComposeSceneLambda(Modifier2 modifier2, String str, PaymentItemModel paymentItemModel, Action action, boolean z, Action action2, int i, int i2) {
        this.variant = 10;
        this.value = modifier2;
        this.viewModel = str;
        this.state = paymentItemModel;
        this.window = action;
        this.visible = z;
        this.rewardDetails = action2;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 12, the payment sheet section. invoke handles it in the default branch.
     */
    public ComposeSceneLambda(PaymentSheetState paymentSheetState, ComposableBlock composableBlock, ActionHandler actionHandler, Modifier2 modifier2, boolean z, ComposableBlock composableBlock2, int i, int i2) {
        this.variant = 12;
        this.viewModel = paymentSheetState;
        this.state = composableBlock;
        this.window = actionHandler;
        this.value = modifier2;
        this.visible = z;
        this.rewardDetails = composableBlock2;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 5, the single-select reward product card. Its first int goes to changed1 even though
     * it comes before the boolean.
     */
    public ComposeSceneLambda(String str, String str2, String str3, CardAnimationState cardAnimationState, int i, boolean z, Function1 function1, int i2) {
        this.variant = 5;
        this.viewModel = str;
        this.state = str2;
        this.rewardDetails = str3;
        this.value = cardAnimationState;
        this.changed1 = i;
        this.visible = z;
        this.window = function1;
        this.defaultFlags = i2;
    }

    /**
     * Variant 0, the payment form host. The List is kept in rewardDetails.
     */
    public ComposeSceneLambda(String str, PaymentFormConfig paymentFormConfig, boolean z, Function1 function1, List list, Modifier2 modifier2, int i, int i2) {
        this.variant = 0;
        this.viewModel = str;
        this.state = paymentFormConfig;
        this.visible = z;
        this.window = function1;
        this.rewardDetails = list;
        this.value = modifier2;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 7, the custom snackbar shown when visible is true.
     */
    public ComposeSceneLambda(boolean z, ToastData toastData, SnackbarStateHolder snackbarStateHolder, Action action, Modifier2 modifier2, SnackbarAnimation snackbarAnimation, int i, int i2) {
        this.variant = 7;
        this.visible = z;
        this.viewModel = toastData;
        this.state = snackbarStateHolder;
        this.window = action;
        this.value = modifier2;
        this.rewardDetails = snackbarAnimation;
        this.changed1 = i;
        this.defaultFlags = i2;
    }

    /**
     * Variant 9, the sign-up opt-in toggle. The toggle state goes to visible and its change
     * callback to window.
     */
    public ComposeSceneLambda(boolean z, Function1 function1, String str, String str2, String str3, Modifier2 modifier2, int i, int i2) {
        this.variant = 9;
        this.visible = z;
        this.window = function1;
        this.viewModel = str;
        this.state = str2;
        this.rewardDetails = str3;
        this.value = modifier2;
        this.changed1 = i;
        this.defaultFlags = i2;
    }
}
