/*
 * Binds one w2_2 to three no-argument calls as a Function0: classId 0 calls
 * DeliveryAddressScreenKt$DeliveryAddressScreen$1$1.stateValue, 1 calls deliveryAddressFields and
 * any other value calls orderTimeAddEditFormFields.
 */
package com.mobile.potbelly.compose.order.delivery;

import dw.Function0;

import s1.w2_2;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class DeliveryAddressThunk implements Function0 {
    public final int classId;
    /**
     * The same instance is passed on every invoke, so repeated calls see whatever it holds at that
     * moment.
     */
    public final w2_2 state;

    public DeliveryAddressThunk(w2_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return DeliveryAddressScreenKt$DeliveryAddressScreen$1$1.stateValue(state);
            case 1:
                return DeliveryAddressScreenKt.deliveryAddressFields(state);
            default:
                return DeliveryAddressScreenKt.orderTimeAddEditFormFields(state);
        }
    }
}
