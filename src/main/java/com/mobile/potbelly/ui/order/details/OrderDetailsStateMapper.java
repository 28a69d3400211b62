/*
 * Routes the one-argument events of the order-details screen through one class. Each instance
 * holds the view model and a caseIndex. Its invoke casts the argument to the type that case
 * expects and forwards it to a static handler on the view model or on the composable or
 * state-converter helpers. One instance is needed per event, each built with its own index, so the
 * index fixes both the handler and the accepted argument type.
 */
package com.mobile.potbelly.ui.order.details;

import com.google.android.gms.maps.model.LatLng;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import address.DeliveryAddress;

public final class OrderDetailsStateMapper implements Function1 {
    public final int caseIndex;
    public final OrderDetailsViewModel viewModel;

    public OrderDetailsStateMapper(OrderDetailsViewModel orderDetailsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 1 to 4, 7 to 12 and 14 to 17 take a String; case 0 a Throwable, 5 and the default
        // a Boolean, 6 a LatLng, 13 a DeliveryAddress and 18 a LocalDateTime. A mismatched
        // argument fails with ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return OrderDetailsViewModel$getRestaurantForDelivery$1$1.onError(this.viewModel, (Throwable) obj);
            case 1:
                return OrderDetailsComposableKt.onRestaurantIdChanged(this.viewModel, (String) obj);
            case 2:
                return OrderDetailsComposableKt.onAddressComplementChanged(this.viewModel, (String) obj);
            case 3:
                return OrderDetailsComposableKt.onAddressInstructionsChanged(this.viewModel, (String) obj);
            case 4:
                return OrderDetailsComposableKt.onHandoffMethodSelected(this.viewModel, (String) obj);
            case 5:
                // The Boolean is unboxed here, so a null argument throws NullPointerException
                // before the handler is reached.
                return OrderDetailsComposableKt.onPickupHandoffSelected(this.viewModel, ((Boolean) obj).booleanValue());
            case 6:
                return OrderDetailsComposableKt.onLatLongChanged(this.viewModel, (LatLng) obj);
            case 7:
                return OrderDetailsComposableKt.onDeliveryAddressChanged(this.viewModel, (String) obj);
            case 8:
                return OrderDetailsComposableKt.onSearchQueryChanged(this.viewModel, (String) obj);
            case 9:
                return OrderDetailsComposableKt.onDeliveryAddressIdChanged(this.viewModel, (String) obj);
            case 10:
                return OrderDetailsComposableKt.onDeliveryStreetChanged(this.viewModel, (String) obj);
            case 11:
                return OrderDetailsComposableKt.onDeliveryCityChanged(this.viewModel, (String) obj);
            case 12:
                return OrderDetailsComposableKt.onPostalCodeChanged(this.viewModel, (String) obj);
            case 13:
                return OrderDetailsStateConverterKt.onDeliveryAddressSelected(this.viewModel, (DeliveryAddress) obj);
            case 14:
                return OrderDetailsStateConverterKt.onNameChanged(this.viewModel, (String) obj);
            case 15:
                return OrderDetailsStateConverterKt.onPhoneChanged(this.viewModel, (String) obj);
            case 16:
                return OrderDetailsStateConverterKt.onEmailChanged(this.viewModel, (String) obj);
            case 17:
                return OrderDetailsStateConverterKt.onNoteChanged(this.viewModel, (String) obj);
            case 18:
                return OrderDetailsViewModel.onDateTimeSelected(this.viewModel, (LocalDateTime) obj);
            // Any index above 18, or below 0, lands here as the checked-state change, which also
            // unboxes a Boolean.
            default:
                return OrderDetailsViewModel.onCheckedChanged(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
