/*
 * Adapts the Function2 interface to one of thirty fixed static functions, each fed one captured
 * object and one captured int besides the two call arguments. The key chooses the branch, and the
 * branch decides what runtime type the captured object must have, from screen state types to a
 * LatLng in the default. Most branches pass the captured object, the captured int, the Composer
 * from p1 and the int unboxed from p2, in that order, and return the target's result. Keys 1 and 2
 * instead ignore p2 and derive their int from the captured one, and keys 1, 2 and 4 return
 * Unit.INSTANCE. All fields are final, so an instance always takes the same branch with the same
 * captured values.
 */
package app.compose.lambdas;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.streetview.StreetViewKt;
import com.mobile.potbelly.compose.banners.GenericSuccessBannerState;
import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.CartDrawerScreenState;
import com.mobile.potbelly.compose.cart.itemslist.CartItemKt;
import com.mobile.potbelly.compose.cart.model.CartItemRedeemAttributes;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditState;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenState;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenKt;
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenState;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.details.ScheduleDateTimeState;
import com.mobile.potbelly.compose.order.location.LocationScreenKt;
import com.mobile.potbelly.compose.order.location.LocationScreenState;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenState;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsState;
import com.mobile.potbelly.compose.orderconfirmation.FooterState;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationState;
import com.mobile.potbelly.compose.perk.PerksStatusState;
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreenKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryState;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordFormState;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricFormState;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricSignInModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenState;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionState;
import com.mobile.potbelly.compose.scan.ScanScreenKt;
import com.mobile.potbelly.compose.scan.ScanScreenState;
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreenKt;
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreenState;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.banners.GenericSuccessBannerKt;
import com.mobile.potbelly.compose.utils.ToastData;
import com.mobile.potbelly.compose.utils.map.MapMarkerKt;
import com.mobile.potbelly.ui.debug.DebugHelperScreenKt;
import com.mobile.potbelly.ui.debug.DebugHelperScreenState;

import json.JsonHeaders;

import ui.Modifier2;

import kotlin.jvm.functions.Function2;

import base.Unit;

import composition.Composer;
import composition.ComposerUtils;

import app.checkout2.DeliveryMode;

import cart.CartScreen;

import io.sentry.config.SentryConfigBuilder;

// The constructor's switch key selects which composable is invoked with the captured value.
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Branch selector; 0 to 28 pick explicit cases, and every other value, negatives included,
     * falls to the map-marker default, which then expects $captured to be a LatLng.
     */
    public final int $$class;
    /**
     * Typed only as Object: nothing checks it against the key at construction, so a mismatch
     * surfaces as a ClassCastException on the first invoke. A null reference passes every cast and
     * reaches the target as null.
     */
    public final Object $captured;
    /**
     * Passed as the second argument of most targets; for keys 1 and 2 it is instead the source of
     * the int built with changedFlags, and p2 is dropped.
     */
    public final int $lambdaArg;

    /**
     * The captured object and int come first and the key last, the same position the key has in
     * ComposeCallbackDispatcher's constructor. Nothing is validated here, e.g. new
     * ComposeLambdaDispatcher(state, 0, 13) only later casts state to LocationScreenState.
     */
    public ComposeLambdaDispatcher(Object captured, int lambdaArg,
            int lambdaSwitchKey) {
        this.$$class = lambdaSwitchKey;
        this.$captured = captured;
        this.$lambdaArg = lambdaArg;
    }

    /**
     * p1 must be a Composer in every branch; p2 must be a non-null Integer except for keys 1 and
     * 2, which never read it and so accept any p2, including null. The cast of $captured runs
     * while arguments are built, so a type mismatch throws before the target is entered.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Receives the target's result, or Unit.INSTANCE for keys whose result is not passed on,
        // for the single return.
        Object invokeDisplayName$lambda$1$lambda$0;
        // Each case casts $captured to its own type, so the pairing between key and capture type
        // exists only in this switch; changing a case's target changes what every constructor call
        // for that key must pass.
        switch ($$class) {
            case 0:
                invokeDisplayName$lambda$1$lambda$0 = SecurityScreenKt.securityScreenContent$lambda$1$lambda$0(
                        (SecurityScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 1:
                // Key 1 calls a three-argument target. The lowest bit of $lambdaArg is set before
                // changedFlags, e.g. 6 | 1 is 7 and 7 | 1 stays 7, so the value handed to
                // changedFlags always has that bit set. The caller's p2 has no effect on this
                // branch.
                SentryConfigBuilder.buildModifier$lambda$1(
                        (Modifier2) this.$captured, (Composer) p1,
                        ComposerUtils.changedFlags(this.$lambdaArg | 1));
                // Any result of the three-argument call is not used; this branch yields
                // Unit.INSTANCE.
                invokeDisplayName$lambda$1$lambda$0 = Unit.INSTANCE;
                break;
            case 2:
                // Key 2 follows the same pattern as key 1 with a JsonHeaders capture: p2 ignored,
                // $lambdaArg | 1 passed through changedFlags, Unit.INSTANCE returned.
                CartScreen.cartContent$lambda$1$lambda$0(
                        (JsonHeaders) this.$captured, (Composer) p1,
                        ComposerUtils.changedFlags(this.$lambdaArg | 1));
                invokeDisplayName$lambda$1$lambda$0 = Unit.INSTANCE;
                break;
            case 3:
                invokeDisplayName$lambda$1$lambda$0 = GenericSuccessBannerKt.InvokeGenericSuccessBanner$lambda$1(
                        (GenericSuccessBannerState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 4:
                // Key 4 passes the usual four arguments but, like keys 1 and 2, returns
                // Unit.INSTANCE rather than anything from its target.
                StreetViewKt.StreetView$lambda$1$lambda$0(
                        (StreetViewPanoramaView) this.$captured,
                        this.$lambdaArg, (Composer) p1,
                        ((Integer) p2).intValue());
                invokeDisplayName$lambda$1$lambda$0 = Unit.INSTANCE;
                break;
            case 5:
                // From here on, default included, every branch has the same four-argument shape
                // and returns its target's result unchanged; only the cast of $captured and the
                // target differ.
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.CartDrawerBody$lambda$1(
                        (CartDrawerScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 6:
                invokeDisplayName$lambda$1$lambda$0 = CartItemKt.RenderRewardSavingsInfo$lambda$0(
                        (CartItemRedeemAttributes) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 7:
                invokeDisplayName$lambda$1$lambda$0 = AddCreditScreenKt.AddCreditScreen$lambda$31(
                        (AddCreditState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 8:
                invokeDisplayName$lambda$1$lambda$0 = MenuPagerScreenKt.MenuPagerScreenContent$lambda$0(
                        (MenuPagerScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 9:
                invokeDisplayName$lambda$1$lambda$0 = ProductCustomizationScreenKt.ProductCustomizationScreen$lambda$3(
                        (ProductCustomizationState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 10:
                invokeDisplayName$lambda$1$lambda$0 = UpsellCartScreenKt.UpsellCartScreen$lambda$1(
                        (UpsellCartScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 11:
                invokeDisplayName$lambda$1$lambda$0 = DeliveryAddressScreenKt.ShowDeliveryAddressScreen$lambda$27(
                        (DeliveryAddressScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 12:
                invokeDisplayName$lambda$1$lambda$0 = OrderDetailsScreenKt.DateTimeInformationContent$lambda$1(
                        (ScheduleDateTimeState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 13:
                invokeDisplayName$lambda$1$lambda$0 = LocationScreenKt.LocationScreenContent$lambda$0(
                        (LocationScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 14:
                invokeDisplayName$lambda$1$lambda$0 = LocationSearchScreenKt.LocationListContent$lambda$0(
                        (LocationSearchScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 15:
                invokeDisplayName$lambda$1$lambda$0 = StoreDetailsScreenKt.StoreDetailsScreen$lambda$0(
                        (StoreDetailsState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 16:
                // Keys 16, 17 and 18 all call OrderConfirmationScreenKt but need three different
                // capture types, FooterState, DeliveryMode and OrderConfirmationState, so the
                // required type follows the key, not the target's file.
                invokeDisplayName$lambda$1$lambda$0 = OrderConfirmationScreenKt.OrderConfirmationFooter$lambda$16(
                        (FooterState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 17:
                // The capture for key 17 is a DeliveryMode from app.checkout2, not one of the
                // compose types the neighbouring keys take.
                invokeDisplayName$lambda$1$lambda$0 = OrderConfirmationScreenKt.PickupInstructionSection$lambda$9(
                        (DeliveryMode) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 18:
                invokeDisplayName$lambda$1$lambda$0 = OrderConfirmationScreenKt.OrderConfirmationContent$lambda$6(
                        (OrderConfirmationState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 19:
                // Key 19 captures a CoinRewardsListUIModel rather than one of the State types most
                // other branches take.
                invokeDisplayName$lambda$1$lambda$0 = PerksRewardsScreenKt.PerksRewardsContent$lambda$3(
                        (CoinRewardsListUIModel) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 20:
                invokeDisplayName$lambda$1$lambda$0 = PerksStatusScreenKt.PerksStatusContent$lambda$6(
                        (PerksStatusState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 21:
                invokeDisplayName$lambda$1$lambda$0 = CoinsHistoryScreenKt.ScreenContent$lambda$12(
                        (CoinsHistoryState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 22:
                invokeDisplayName$lambda$1$lambda$0 = ChangePasswordModalBottomSheetKt.ShowChangePasswordSheet$lambda$0(
                        (ChangePasswordFormState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 23:
                invokeDisplayName$lambda$1$lambda$0 = ConfirmBiometricSignInModalBottomSheetKt.ConfirmBiometricSignInBottomSheet$lambda$0(
                        (ConfirmBiometricFormState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 24:
                invokeDisplayName$lambda$1$lambda$0 = ReceiptScreenKt.ReceiptScreenContent$lambda$0(
                        (ReceiptScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 25:
                invokeDisplayName$lambda$1$lambda$0 = RewardsProductSelectionScreenKt.RenderSelectionScreen$lambda$11(
                        (RewardsProductSelectionState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 26:
                invokeDisplayName$lambda$1$lambda$0 = ScanScreenKt.ScanScreen$lambda$2(
                        (ScanScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            case 27:
                invokeDisplayName$lambda$1$lambda$0 = CustomSnackbarKt.SnackbarContainerContent$lambda$0(
                        (ToastData) this.$captured, this.$lambdaArg, (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            case 28:
                invokeDisplayName$lambda$1$lambda$0 = DebugHelperScreenKt.DebugHelperScreen$lambda$0(
                        (DebugHelperScreenState) this.$captured, this.$lambdaArg,
                        (Composer) p1, ((Integer) p2).intValue());
                break;
            // Every unmatched key lands here and casts $captured to LatLng, so a wrong key paired
            // with a state object shows up as a ClassCastException naming LatLng rather than as an
            // unknown-key error.
            default:
                invokeDisplayName$lambda$1$lambda$0 = MapMarkerKt.UpdateRestaurantDetailsMapMarker$lambda$0(
                        (LatLng) this.$captured, this.$lambdaArg, (Composer) p1,
                        ((Integer) p2).intValue());
                break;
        }
        // Single exit; the returned object is the target's result for every key except 1, 2 and 4.
        return invokeDisplayName$lambda$1$lambda$0;
    }
}
