/*
 * Maps a nullable list of API vehicle locations to SDK models, returning an empty list when the
 * input is null.
 */
package com.radiusnetworks.flybuy.sdk.data.pickup_config

internal fun List<com.radiusnetworks.flybuy.api.model.AvailableHandoffVehicleLocation>?.toAvailableHandoffVehicleLocations(): List<AvailableHandoffVehicleLocation> =
    this?.map { AvailableHandoffVehicleLocation(it) } ?: listOf()
