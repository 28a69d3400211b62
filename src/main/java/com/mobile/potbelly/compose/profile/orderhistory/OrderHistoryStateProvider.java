/*
 * Binds an OrderHistoryState to one of three state actions so that it can be run later through a
 * no-argument invoke, which returns the action's result.
 */
package com.mobile.potbelly.compose.profile.orderhistory;

public final class OrderHistoryStateProvider implements dw.a_2 {

    // selects which action is invoked
    public final int kind;
    public final OrderHistoryState state;

    public OrderHistoryStateProvider(OrderHistoryState orderHistoryState, int n) {

        this.kind = n;
        this.state = orderHistoryState;
    }

    @Override
    public final Object invoke() {

        // 0 calls emptyStateStartOrderAction, 1 calls orderHistoryCateringConfirmAction, and any
        // other value calls hideCateringCreateCartDialogAction, each with the same stored state.
        switch (kind) {
            case 0:
                return OrderHistoryScreenKt.emptyStateStartOrderAction(state);
            case 1:
                return OrderHistoryScreenKt.orderHistoryCateringConfirmAction(state);
            default:
                return OrderHistoryScreenKt.hideCateringCreateCartDialogAction(state);
        }
    }
}
