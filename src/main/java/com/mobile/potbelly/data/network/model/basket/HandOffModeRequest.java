package com.mobile.potbelly.data.network.model.basket;

import com.squareup.moshi.JsonClass;

import k.x.c.i;

@JsonClass(generateAdapter = true)
public final class HandOffModeRequest {

    public final String deliveryMode;
    /**
     * Stored as deliveryMode; the constructor parameter is spelled deliverymode.
     */
    public HandOffModeRequest(String deliverymode) {
        i.e(deliverymode, "deliverymode");
        this.deliveryMode = deliverymode;
    }

}
