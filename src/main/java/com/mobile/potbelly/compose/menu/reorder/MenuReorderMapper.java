/*
 * Adapts many static helpers from the menu reorder, delivery address, date picker, location
 * summary and order details screens to the one-argument Function1 interface, so one class can
 * supply their key, content-type, scope and callback lambdas. Only classId is stored, so an
 * instance holds no other state. invoke casts its argument to the type the chosen helper takes and
 * returns that helper's result unchanged. Values 0 to 28 each select one helper, and any other
 * value falls through to onSearchTextChanged.
 */
package com.mobile.potbelly.compose.menu.reorder;

import ac.LocationQuery;

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel;
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

import app.billing.DeliveryAddress;
import app.billing.OrderTimePreference;

import app.checkout2.DeliveryMode;

// Several one-argument lambdas share this class; classId selects which body runs.
public final class MenuReorderMapper implements Function1 {
    /**
     * Fixed for the instance's life; a mismatch between it and the argument type later passed to
     * invoke shows up only as a ClassCastException at the cast.
     */
    public final int classId;

    public MenuReorderMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object o) {
        // Example: new MenuReorderMapper(7).invoke(address) casts to DeliveryAddress and returns
        // addressKey(address); passing a String to that same instance throws at the cast.
        switch (classId) {
            case 0:
                // Cases 0 to 2 delegate to MenuReorderState, 3 to 6 to ReorderItemKt, 7 to 13 to
                // DeliveryAddressScreenKt, 14 and 15 to DatePickerKt, 16 and 17 to
                // LocationSummaryKt, and the rest to OrderDetailsScreenKt.
                return MenuReorderState.favoriteKey((MenuFavoriteUIModel) o);
            case 1:
                return MenuReorderState.favoriteContentType((MenuFavoriteUIModel) o);
            case 2:
                return MenuReorderState.recentOrderKey((MenuRecentOrderUIModel) o);
            case 3:
                return ReorderItemKt.reorderItemKey((ReorderItemState) o);
            case 4:
                // Several ids take the same argument type (e0_2 in 4, 11 to 13, 16 and 18 to 21;
                // r_2 in 5, 6 and 17), but each routes to a different helper, so ids are not
                // interchangeable.
                return ReorderItemKt.reorderItemScope((e0_2) o);
            case 5:
                return ReorderItemKt.reorderImageBlock((r_2) o);
            case 6:
                return ReorderItemKt.reorderRowBlock((r_2) o);
            case 7:
                return DeliveryAddressScreenKt.addressKey((DeliveryAddress) o);
            case 8:
                return DeliveryAddressScreenKt.onAddressTextChanged((String) o);
            case 9:
                return DeliveryAddressScreenKt.locationQueryLabel((LocationQuery) o);
            case 10:
                return DeliveryAddressScreenKt.addressContentType((DeliveryAddress) o);
            case 11:
                return DeliveryAddressScreenKt.headerScope((e0_2) o);
            case 12:
                return DeliveryAddressScreenKt.formScope((e0_2) o);
            case 13:
                return DeliveryAddressScreenKt.buttonScope((e0_2) o);
            case 14:
                return DatePickerKt.onDateToggled((Boolean) o);
            case 15:
                return DatePickerKt.onTimeToggled((Boolean) o);
            case 16:
                return LocationSummaryKt.summaryScope((e0_2) o);
            case 17:
                return LocationSummaryKt.summaryBlock((r_2) o);
            case 18:
                return OrderDetailsScreenKt.locationSectionScope((e0_2) o);
            case 19:
                return OrderDetailsScreenKt.timeSectionScope((e0_2) o);
            case 20:
                return OrderDetailsScreenKt.handoffSectionScope((e0_2) o);
            case 21:
                return OrderDetailsScreenKt.addressSectionScope((e0_2) o);
            case 22:
                return OrderDetailsScreenKt.onToggleChanged((Boolean) o);
            case 23:
                return OrderDetailsScreenKt.deliveryModeLabel((DeliveryMode) o);
            case 24:
                return OrderDetailsScreenKt.orderTimeLabel((OrderTimePreference) o);
            case 25:
                return OrderDetailsScreenKt.onTextEntered((String) o);
            case 26:
                return OrderDetailsScreenKt.onLocationQuery((LocationQuery) o);
            case 27:
                return OrderDetailsScreenKt.deliveryAddressLabel((DeliveryAddress) o);
            case 28:
                return OrderDetailsScreenKt.onNoteChanged((String) o);
            // Catches 29 and any other unlisted value, including negatives, so an out-of-range
            // classId does not fail but calls onSearchTextChanged.
            default:
                return OrderDetailsScreenKt.onSearchTextChanged((String) o);
        }
    }
}
