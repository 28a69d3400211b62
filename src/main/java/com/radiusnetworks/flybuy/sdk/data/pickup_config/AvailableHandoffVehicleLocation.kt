/*
 * Holds one handoff vehicle location as a raw value plus localized display text, with Gson
 * snake_case keys, built from the API model by the secondary constructor.
 */
package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.google.gson.annotations.SerializedName

data class AvailableHandoffVehicleLocation(
    @SerializedName("vehicle_location")
    val vehicleLocation: String
    ,
    @SerializedName("vehicle_location_localized_string")
    val vehicleLocationLocalizedString: String
) {
    constructor(apiModel: com.radiusnetworks.flybuy.api.model.AvailableHandoffVehicleLocation) : this(
        vehicleLocation = apiModel.vehicleLocation,
        vehicleLocationLocalizedString = apiModel.vehicleLocationLocalizedString
    )

    /**
     * Returns the localized text instead of the data-class default, so anything that renders the
     * object as a string shows the display label.
     */
    override fun toString(): String {
        return vehicleLocationLocalizedString
    }
}
