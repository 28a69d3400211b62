/*
 * Binds a DeliveryAddressScreenState to one of three DeliveryAddressScreenKt callbacks as a
 * Function0: classId 0 calls onDeliveryUnavailableConfirmed, 1 calls onDeliveryAddressDismissed,
 * and any other value calls onDeliveryUnavailableDismissed.
 */
package com.mobile.potbelly.compose.order.delivery;

import dw.Function0;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class DeliveryScreenThunk implements Function0 {
    public final int classId;
    /**
     * Captured once at construction and passed unchanged to whichever callback invoke selects.
     */
    public final DeliveryAddressScreenState state;

    public DeliveryScreenThunk(DeliveryAddressScreenState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return DeliveryAddressScreenKt.onDeliveryUnavailableConfirmed(state);
            case 1:
                return DeliveryAddressScreenKt.onDeliveryAddressDismissed(state);
            default:
                return DeliveryAddressScreenKt.onDeliveryUnavailableDismissed(state);
        }
    }
}
