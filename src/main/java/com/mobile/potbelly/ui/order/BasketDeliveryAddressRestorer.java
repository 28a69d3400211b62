/*
 * Defers one of two retry calls behind a_2's invoke(). The mode field is untyped because its
 * content depends on the constructor. The first constructor sets classId 0 and stores a
 * DeliveryAddress for retrying with a new address. The second sets classId 1 and stores a
 * DeliveryMode for a handoff retry. Both share the cart, the flag and the Function1 callback.
 */
package com.mobile.potbelly.ui.order;

import dw.a_2;

import kotlin.jvm.functions.Function1;

import address.DeliveryAddress;

import delivery.Cart2;
import app.checkout2.DeliveryMode;

public final class BasketDeliveryAddressRestorer implements a_2 {
    // Selects which action invoke() runs; also decides what mode holds.
    public final int classId;
    public final Function1 callback;
    public final boolean flag;
    public final Object mode;
    public final Cart2 request;
    public final BaseBasketViewModel viewModel;

    public BasketDeliveryAddressRestorer(BaseBasketViewModel baseBasketViewModel, Cart2 cart, boolean flag, DeliveryAddress deliveryAddress, Function1 callback) {
        this.classId = 0;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.flag = flag;
        this.mode = deliveryAddress;
        this.callback = callback;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$addDeliveryAddressFromRecreate$1.retryWithNewAddress(this.viewModel, this.request, this.flag, (DeliveryAddress) this.mode, this.callback);
            default:
                // Case 1 passes callback before flag, the reverse of the order in case 0.
                return BaseBasketViewModel$setDeliveryModeFromRecreate$1.launchHandoffRetry(this.viewModel, this.request, this.callback, this.flag, (DeliveryMode) this.mode);
        }
    }

    public BasketDeliveryAddressRestorer(BaseBasketViewModel baseBasketViewModel, Cart2 cart, Function1 callback, boolean flag, DeliveryMode deliveryMode) {
        this.classId = 1;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.callback = callback;
        this.flag = flag;
        this.mode = deliveryMode;
    }
}
