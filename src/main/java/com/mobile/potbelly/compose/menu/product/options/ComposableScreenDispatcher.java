/*
 * Routes a three-argument call to one of many screen and option functions chosen by a fixed
 * integer, so a single dw.o_2 class can stand in for many distinct callbacks. A caller builds an
 * instance with the number of the target it wants and later calls invoke with three untyped
 * arguments. The switch casts those arguments to the types that target takes and returns its
 * result unchanged. The instance holds nothing besides that number, so one instance always reaches
 * the same target, and arguments of the wrong type fail with ClassCastException at the cast,
 * before any target runs.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.order.delivery.ComposableSingletons$DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.ComposableSingletons$DatePickerKt;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationFlybuyScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.ComposableSingletons$OrderConfirmationScreenKt;
import com.mobile.potbelly.compose.perk.offers.ComposableSingletons$PerksOffersScreenKt;
import com.mobile.potbelly.compose.perk.status.ComposableSingletons$PerksStatusScreenKt;
import com.mobile.potbelly.compose.profile.history.ComposableSingletons$CoinsHistoryScreenKt;
import com.mobile.potbelly.compose.profile.myaccount.ComposableSingletons$MyAccountScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.ComposableSingletons$OrderHistoryScreenKt;

import l0.w1_2;

import app.checkout2.t_2;

public final class ComposableScreenDispatcher implements dw.o_2 {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 each name one target, and
     * every other value, negative ones included, falls to the default branch.
     */
    public final int selector;

    public ComposableScreenDispatcher(int i10) {
        this.selector = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case only casts and forwards and inspects no value, so null arguments reach the
        // target unchanged except where a cast unboxes them.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$SingleSelectModifierCardKt.defaultOptionClick((ProductOptionGroupUIModel) obj, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 1:
                return OptionModifierSingleSelectionKt.radioButtonGroupOptionNoOp((ProductOptionGroupUIModel) obj, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 2:
                return ComposableSingletons$DeliveryAddressScreenKt.deliveryAddressItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$DatePickerKt.firstDatePickerRowContent((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$DatePickerKt.secondDatePickerRowContent((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$DatePickerKt.thirdDatePickerRowContent((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$DatePickerKt.fourthDatePickerRowContent((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$DatePickerKt.fifthDatePickerRowContent((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 8:
                // Cases 8 to 11 reorder the arguments: the second and third go first as Integer,
                // and the first, which must be a Long, is unboxed and passed last. A null first
                // argument therefore throws NullPointerException here. For example, invoke(5L, 1,
                // 2) with selector 8 calls onDateSelectedFirst(1, 2, 5).
                return DatePickerKt.onDateSelectedFirst((Integer) obj2, (Integer) obj3, ((Long) obj).longValue());
            case 9:
                return DatePickerKt.onDateSelectedSecond((Integer) obj2, (Integer) obj3, ((Long) obj).longValue());
            case 10:
                return DatePickerKt.onDateSelectedThird((Integer) obj2, (Integer) obj3, ((Long) obj).longValue());
            case 11:
                return OrderDetailsScreenKt.previewLongAction((Integer) obj2, (Integer) obj3, ((Long) obj).longValue());
            case 12:
                // Cases 12 to 16 share one argument shape, yl.c_2, t_2 and vb.g_2 in that order,
                // and differ only in the target they call.
                return OrderDetailsScreenKt.orderDetailsPreviewSetup((yl.c_2) obj, (t_2) obj2, (vb.g_2) obj3);
            case 13:
                return OrderDetailsScreenKt.orderDetailsPreviewUpdate((yl.c_2) obj, (t_2) obj2, (vb.g_2) obj3);
            case 14:
                return OrderDetailsScreenKt.orderDetailsPreviewInitial((yl.c_2) obj, (t_2) obj2, (vb.g_2) obj3);
            case 15:
                return OrderDetailsScreenKt.orderDetailsPreviewSecond((yl.c_2) obj, (t_2) obj2, (vb.g_2) obj3);
            case 16:
                return OrderDetailsScreenKt.orderDetailsPreviewFinal((yl.c_2) obj, (t_2) obj2, (vb.g_2) obj3);
            case 17:
                // The only branch whose three arguments must all be strings.
                return OrderDetailsScreenKt.orderDetailsPreviewTriple((String) obj, (String) obj2, (String) obj3);
            case 18:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.renderViewMapButton((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$OrderConfirmationScreenKt.renderDarkViewMapButton((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$OrderConfirmationScreenKt.renderViewReceiptButton((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$PerksOffersScreenKt.perksOffersEmptyItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$PerksOffersScreenKt.redeemOnePerkItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$PerksStatusScreenKt.howItWorksStatusItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$PerksStatusScreenKt.guestBenefitsTitleItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$PerksStatusScreenKt.benefitsTableItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$CoinsHistoryScreenKt.emptyContainerItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$CoinsHistoryScreenKt.infoItem((n0.c_2) obj, (s1.n) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$MyAccountScreenKt.changePaymentButton((w1_2) obj, (s1.n) obj2, (Integer) obj3);
            // Reached by 29 and by any value outside 0 to 28, so an unlisted selector reaches this
            // target rather than failing.
            default:
                return ComposableSingletons$OrderHistoryScreenKt.orderDetailsButton((w1_2) obj, (s1.n) obj2, (Integer) obj3);
        }
    }
}
