/*
 * Pairs an order progress state code with its localized label under Gson snake_case keys, copied
 * from the API model by the secondary constructor.
 */
package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.google.gson.annotations.SerializedName

data class OrderProgressState(
    @SerializedName("state")
    val state: String,

    @SerializedName("state_localized_string")
    val stateLocalizedString: String
) {
    constructor(apiModel: com.radiusnetworks.flybuy.api.model.OrderProgressState) : this(
        state = apiModel.state, stateLocalizedString = apiModel.stateLocalizedString
    )

    /**
     * Display through toString shows the localized label, not the state code.
     */
    override fun toString(): String {
        return stateLocalizedString
    }
}
