/*
 * Holds a ReceiptScreenState and, on a no-argument invoke, runs one of two receipt actions on it
 * and returns the result.
 */
package com.mobile.potbelly.compose.profile.orderhistory.receipt;

public final class ReceiptScreenStateProvider implements dw.a_2 {

    public final int kind;
    public final ReceiptScreenState state;

    public ReceiptScreenStateProvider(ReceiptScreenState receiptScreenState, int n) {

        this.kind = n;
        this.state = receiptScreenState;
    }

    @Override
    public final Object invoke() {

        // 0 calls confirmCateringReset; any other kind calls dismissCateringCreateCartDialog.
        switch (kind) {
            case 0:
                return ReceiptScreenKt
                        .confirmCateringReset(state);
            default:
                return ReceiptScreenKt
                        .dismissCateringCreateCartDialog(state);
        }
    }
}
