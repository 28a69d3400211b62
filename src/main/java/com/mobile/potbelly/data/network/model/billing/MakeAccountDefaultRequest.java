/*
 * A JSON request body carrying one flag that says whether an account should become the default.
 */
package com.mobile.potbelly.data.network.model.billing;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MakeAccountDefaultRequest {
    public final boolean isDefault;

    public MakeAccountDefaultRequest(boolean isDefault) {
        this.isDefault = isDefault;
    }

}
