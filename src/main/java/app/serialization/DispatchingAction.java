/*
 * A no-argument callable that routes many small deferred actions through one class. The id chosen
 * at construction selects which case invoke runs, and first and second carry that case's two
 * arguments. The cases build an enum descriptor, send payment, profile and screen events, or
 * forward the pair to static helpers for push, in-app message and screen logic. Each case casts
 * first and second to fixed types, so an id paired with the wrong argument types makes invoke
 * throw ClassCastException. Any id outside 0 to 28 runs the default case.
 */
package app.serialization;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.checkout.CheckoutPaymentEvent;
import app.compose.ComposableValue;
import app.compose.EventChannel;
import app.compose.FieldInteraction;
import app.compose.PaymentViewModel;
import app.compose.ScreenEvents;
import app.mapping.PaymentMapper;
import app.payments.LoadPaymentCards;
import app.profile.ProfileRoute;
import app.store.CheckoutStore;

import address.DeliveryAddress;

import com.braze.enums.Channel;
import com.braze.models.IPropertiesObject;
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.CartDrawerScreenState;
import com.mobile.potbelly.compose.cart.UtensilsState;
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState;
import com.mobile.potbelly.compose.dialogs.alert.GenericAlertDialogWithTextFieldKt;
import com.mobile.potbelly.compose.home.GuestHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenState;
import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.home.cta.RecentOrderCTAKt;
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.model.CategoryUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.options.IncludesItemCardKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.order.details.HandoffOptions;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsState;
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel;

import core.Unit;

import app.checkout2.DeliveryMode;

import functions.Callback3;
import kotlin.jvm.functions.Function0;

import state.MutableState;
import state.ObservableState;

import values.ResolvedValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class DispatchingAction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * The id alone decides how the two objects are interpreted later.
     */
    public DispatchingAction(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                EnumSerializer enumSerializer = (EnumSerializer) this.first;
                String str = (String) this.second;
                SerialDescriptorBuilder serialDescriptorBuilder = enumSerializer.descriptor;
                // Reuses the serializer's existing descriptor when one is set. Only otherwise does
                // it build a new enum descriptor named by second, with one element per enum
                // constant in declaration order, each added by name with the flag false. For name
                // "E" and constants A and B, the result holds elements A and B. The new descriptor
                // is returned but not stored back here.
                if (serialDescriptorBuilder == null) {
                    Enum[] values = enumSerializer.values;
                    serialDescriptorBuilder = new EnumDescriptor(str, values.length);
                    for (Enum value : values) {
                        serialDescriptorBuilder.addElement(value.name(), false);
                    }
                }
                return serialDescriptorBuilder;
            }
            case 1:
                // This case and cases 6 to 11 hand both values to a library helper and return its
                // result as is.
                return UriAction.g((Uri) this.first, (Bundle) this.second);
            case 2: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.first;
                ObservableState mutableState = (MutableState) this.second;
                // The state is read when invoke runs, so the event carries the field value at that
                // moment, not the value at construction.
                paymentViewModel.onEvent(new FieldInteraction(((ComposableValue) mutableState.getValue()).value));
                return Unit.INSTANCE;
            }
            case 3: {
                CheckoutStore checkoutStore = (CheckoutStore) this.first;
                // Maps the store and the loaded cards to a view model, then sends that model on
                // the store's event channel inside a payment event.
                PaymentViewModel paymentViewModel = PaymentMapper.toViewModel(checkoutStore, (LoadPaymentCards) this.second);
                checkoutStore.events.send(new CheckoutPaymentEvent(paymentViewModel));
                return Unit.INSTANCE;
            }
            case 4: {
                ProfileRoute profileRoute = (ProfileRoute) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                // The state must hold a non-null Boolean because it is unboxed. onDismiss runs
                // only while the flag is false, and the flag is then set to true. So the first
                // call with false runs the callback, and a later call sees true and skips it.
                if (!(Boolean) mutableState2.getValue()) {
                    profileRoute.onDismiss.invoke();
                }
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState mutableState3 = (MutableState) this.first;
                EventChannel eventChannel = (EventChannel) this.second;
                // Clears the flag before emitting the default screen event, in that order.
                mutableState3.setValue(Boolean.FALSE);
                eventChannel.emit(ScreenEvents.DEFAULT);
                return Unit.INSTANCE;
            }
            case 6:
                return BrazeActionParser.j((Channel) this.first, (Uri) this.second);
            case 7:
                // The arguments go in the reverse of field order: second, then first.
                return IPropertiesObject.b((String) this.second, (IPropertiesObject) this.first);
            case 8: {
                JSONArray jSONArray = (JSONArray) this.second;
                // first is passed without a cast, so an object of any type reaches the helper.
                return com.braze.models.h_2.a(this.first, jSONArray);
            }
            case 9:
                // Also passes second before first.
                return BrazePushReceiver.Companion.y((String) this.second, (Intent) this.first);
            case 10:
                return StepData.e((ResolvedValue) this.first, (StepData) this.second);
            case 11:
                return BackgroundInAppMessagePreparer.a((IInAppMessageZippedAssetHtml) this.first, (String) this.second);
            case 12:
                // This case and those up to 28 cast the pair to a screen helper's parameter types
                // and pass them in the order first, second, returning the helper's result.
                return CartDrawerScreenKt.applyCoinReward((CartDrawerScreenState) this.first, (CoinRewardsItemUIModel) this.second);
            case 13:
                return CartDrawerScreenKt.utensilsMessage((MutableState) this.first, (MenuProductUIModel) this.second);
            case 14:
                return CartDrawerScreenKt.utensilsDialogState((UtensilsState) this.first, (MutableState) this.second);
            case 15:
                return GenericAlertDialogWithTextFieldKt.dismissDialog((DialogWithTextFieldState) this.first, (Function0) this.second);
            case 16:
                return GuestHomeScreenKt.countSuggestionView((HomeScreenState) this.first, (MenuProductUIModel) this.second);
            case 17:
                return RecentOrderCTAKt.onRecentOrderClick((Function1) this.first, (RecentOrderUIModel) this.second);
            case 18:
                return MenuPagerScreenKt.toggleSuggestion((SuggestionData) this.first, (ObservableState) this.second);
            case 19:
                return MenuCategoriesScreenKt.dismissCategories((MutableState) this.first, (MutableState) this.second);
            case 20:
                return MenuCategoriesScreenKt.onCategoryClick((Function1) this.first, (CategoryUIModel) this.second);
            case 21:
                return ProductCustomizationScreenKt.selectedComboOption((List) this.first, (ComboPagePositionData) this.second);
            case 22:
                return ProductCustomizationScreenKt.toggleOption((MutableState) this.first, (ProductOptionsUIModel) this.second);
            case 23:
                return ProductCustomizationScreenKt.showSnackbar((ProductCustomizationState) this.first, (String) this.second);
            case 24:
                return IncludesItemCardKt.selectIncludedItem((Callback3) this.first, (ProductOptionsUIModel) this.second);
            case 25:
                return DeliveryAddressScreenKt.onAddressSelected((Function1) this.first, (DeliveryAddress) this.second);
            case 26:
                return DatePickerKt.selectDate((Function1) this.first, (Callback3) this.second);
            case 27:
                return DatePickerKt.confirmAndClose((Function0) this.first, (MutableState) this.second);
            case 28:
                return OrderDetailsScreenKt.sectionAddress((HandoffOptions) this.first, (OrderDetailsState) this.second);
            default: {
                DeliveryMode deliveryMode = (DeliveryMode) this.first;
                // The default case swaps the order: the handoff options from second go first, then
                // the delivery mode from first.
                return OrderDetailsScreenKt.isOptionSelected((HandoffOptions) this.second, deliveryMode);
            }
        }
    }

    /**
     * Same field assignments as the other constructor; Java binds calls whose second argument has
     * static type String to this overload.
     */
    public DispatchingAction(int id, Object first, String second) {
        this.id = id;
        this.second = second;
        this.first = first;
    }
}
