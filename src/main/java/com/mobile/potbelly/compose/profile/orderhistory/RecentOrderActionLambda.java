/*
 * Captures a selection callback and one recent order so that a later no-argument invoke can pass
 * both to one of three order-history actions, chosen by the kind given at construction.
 */
package com.mobile.potbelly.compose.profile.orderhistory;

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;

import kotlin.jvm.functions.Function1;

public final class RecentOrderActionLambda implements dw.a_2 {

    public final int kind;

    public final Function1 onSelect;
    public final MenuRecentOrderUIModel recentOrder;

    public RecentOrderActionLambda(Function1 function1,
                                   MenuRecentOrderUIModel menuRecentOrderUIModel, int n) {

        this.kind = n;
        this.onSelect = function1;
        this.recentOrder = menuRecentOrderUIModel;
    }

    @Override
    public final Object invoke() {

        // Kind 0 goes to statusAndOderDetailsAction, 1 to viewReceiptAndOrderAgainAction, and
        // every other value to viewReceiptOrderAgainAction; each receives onSelect first, then
        // recentOrder.
        switch (kind) {
            case 0:
                return OrderHistoryScreenKt.statusAndOderDetailsAction(onSelect,
                        recentOrder);
            case 1:
                return OrderHistoryScreenKt.viewReceiptAndOrderAgainAction(onSelect,
                        recentOrder);
            default:
                return OrderHistoryScreenKt.viewReceiptOrderAgainAction(onSelect,
                        recentOrder);
        }
    }
}
