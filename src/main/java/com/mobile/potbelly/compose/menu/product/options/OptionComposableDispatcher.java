/*
 * Maps one integer to one of thirty preview or content functions across the menu, reorder, order,
 * location, tracking and confirmation screens, so a single Function2 class can serve them all.
 * Every branch passes the same three values: the stored index, the first invoke argument cast to
 * n, and the second unboxed as int. Cases 0 through 28 are matched explicitly. Any other value,
 * including 29 or a negative number, falls into the default branch and calls the Flybuy error
 * preview.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.location.FavoriteRestaurantsScreenKt;
import com.mobile.potbelly.compose.order.location.LocationScreenKt;
import com.mobile.potbelly.compose.order.location.NearbyScreenKt;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarKt;
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerKt;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationFlybuyScreenKt;

import kotlin.jvm.functions.Function2;

import s1.n;

// Each case index selects one composable entry point taking only the changed flags.
public final class OptionComposableDispatcher implements Function2 {
    /**
     * Fixed at construction, so an instance always calls the same target.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to whichever target is selected; invoke does nothing
     * else with it.
     */
    public final int index;

    /**
     * The parameter order is (index, caseIndex), so swapping the two arguments at a call site
     * silently selects a different target instead of failing.
     */
    public OptionComposableDispatcher(final int index, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                // Reached for every caseIndex outside 0..28.
                return OrderConfirmationFlybuyScreenKt.invokePickupOrderConfirmationScreenFlybuyErrorPreview(this.index, (n)o, (int)o2);
            }
            case 28: {
                return OrderStatusDrawerKt.updatePreview(this.index, (n)o, (int)o2);
            }
            case 27: {
                // Cases 25 to 27 all call into OrderTrackingProgressBarKt and differ only in the
                // function called.
                return OrderTrackingProgressBarKt.createdPreviewContent(this.index, (n)o, (int)o2);
            }
            case 26: {
                return OrderTrackingProgressBarKt.preparingPreviewContent(this.index, (n)o, (int)o2);
            }
            case 25: {
                return OrderTrackingProgressBarKt.readyPreviewContent(this.index, (n)o, (int)o2);
            }
            case 24: {
                return LocationSearchScreenKt.previewBottomBarRestart(this.index, (n)o, (int)o2);
            }
            case 23: {
                return NearbyScreenKt.renderNearbyPreview(this.index, (n)o, (int)o2);
            }
            case 22: {
                return NearbyScreenKt.renderEmptyState(this.index, (n)o, (int)o2);
            }
            case 21: {
                return LocationScreenKt.recomposeLocationPreview(this.index, (n)o, (int)o2);
            }
            case 20: {
                return FavoriteRestaurantsScreenKt.invokeEmptyScreenPreview(this.index, (n)o, (int)o2);
            }
            case 19: {
                return FavoriteRestaurantsScreenKt.invokeScreenPreview(this.index, (n)o, (int)o2);
            }
            case 18: {
                return OrderDetailsScreenKt.previewIntContent(this.index, (n)o, (int)o2);
            }
            case 17: {
                return LocationSummaryKt.invokePreview(this.index, (n)o, (int)o2);
            }
            case 16: {
                return DatePickerKt.customDatePickerPreviewWrapper(this.index, (n)o, (int)o2);
            }
            case 15: {
                return DatePickerKt.orderTimeModalPreviewWrapper(this.index, (n)o, (int)o2);
            }
            case 14: {
                // Cases 14 to 16 all route into DatePickerKt, and cases 12 and 13 into
                // DeliveryAddressScreenKt.
                return DatePickerKt.previewOrderDateModal(this.index, (n)o, (int)o2);
            }
            case 13: {
                return DeliveryAddressScreenKt.showRecentAddressItemPreview(this.index, (n)o, (int)o2);
            }
            case 12: {
                return DeliveryAddressScreenKt.showDeliveryAddressScreenPreview(this.index, (n)o, (int)o2);
            }
            case 11: {
                return ReorderItemKt.updateReorderItemPreview(this.index, (n)o, (int)o2);
            }
            case 10: {
                return ReorderItemKt.updateCarouselPreview(this.index, (n)o, (int)o2);
            }
            case 9: {
                return TwoStateSelectionModifierCardKt.previewTwoStateSelectionModifierCard(this.index, (n)o, (int)o2);
            }
            case 8: {
                return TwoStateGridRadioModifierCardKt.previewCard(this.index, (n)o, (int)o2);
            }
            case 7: {
                return SingleSelectModifierCardKt.previewContent(this.index, (n)o, (int)o2);
            }
            case 6: {
                return QuantitySelectionModifierCardKt.updateDisabledCardPreview(this.index, (n)o, (int)o2);
            }
            case 5: {
                // Cases 5 and 6 both target QuantitySelectionModifierCardKt, and cases 10 and 11
                // both target ReorderItemKt.
                return QuantitySelectionModifierCardKt.updateCardPreview(this.index, (n)o, (int)o2);
            }
            case 4: {
                return OptionsGroupHeaderKt.optionsGroupHeaderGridPreviewLambda(this.index, (n)o, (int)o2);
            }
            case 3: {
                return OptionsGroupHeaderKt.optionsGroupHeaderPreviewLambda(this.index, (n)o, (int)o2);
            }
            case 2: {
                // Cases 2 to 4 share OptionsGroupHeaderKt, so renumbering them changes which
                // header function a caller gets without any compile error.
                return OptionsGroupHeaderKt.optionsGroupHeaderIncludesPreviewLambda(this.index, (n)o, (int)o2);
            }
            case 1: {
                return OptionReadOnlyKt.optionReadOnlyPreviewLambda(this.index, (n)o, (int)o2);
            }
            case 0: {
                return OptionModifierSingleSelectionKt.previewOptionModifierLevelsSelectionList(this.index, (n)o, (int)o2);
            }
        }
    }
}
