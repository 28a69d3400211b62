/*
 * Holds a latitude, a longitude and a radius in meters, and each time it is invoked asks the
 * primary FlyBuyApi instance for notify notifications at that spot, returning the raw ApiResponse.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse

class NotifyNotificationsRequest(
    private val latitude: Double,
    private val longitude: Double,
    private val radiusMeters: Float,
) : () -> ApiResponse<GetNotifyNotificationsResponse> {
    override fun invoke(): ApiResponse<GetNotifyNotificationsResponse> =
        FlyBuyApi.getPrimary().getNotifyNotifications(latitude, longitude, radiusMeters)
}
