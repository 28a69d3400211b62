/*
 * Wraps one required delivery mode string as a JSON request body. A null argument throws at
 * construction.
 */
package com.mobile.potbelly.data.network.model.basket;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HandOffModeRequest {

    public final String deliveryMode;
    public HandOffModeRequest(String deliverymode) {
        Intrinsics.checkNotNullParameter(deliverymode, "deliverymode");
        this.deliveryMode = deliverymode;
    }

}
