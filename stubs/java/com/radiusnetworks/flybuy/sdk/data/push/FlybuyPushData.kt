// Stand-in for the pickup SDK's push payload (the SDK is not served): the data keys of a push
// message sent by the pickup back end.
package com.radiusnetworks.flybuy.sdk.data.push

data class FlybuyPushData(
    val appAuthorizationId: String?,
    val messageType: String?,
    val orderId: String?,
    val orderState: String?,
    val customerState: String?,
    val locationTrackingEnabled: Boolean?,
    val etaAt: String?,
    val wrongSiteId: String?,
    val estimatedReadyAt: String?,
    val orderFiredAt: String?,
    val pickupType: String?,
    val customerCarColor: String?,
    val customerCarType: String?,
    val customerLicensePlate: String?,
    val handoffVehicleLocation: String?,
    val forceSyncNotifyCampaigns: Boolean?,
)

/** Null when the payload does not come from the pickup back end (no "flybuy" source). */
fun Map<*, *>.toFlybuyPushData(): FlybuyPushData? {
    fun s(key: String) = this[key]?.toString()
    if (s("source") != "flybuy" && s("app_authorization_id") == null) return null
    return FlybuyPushData(
        s("app_authorization_id"), s("message_type"), s("order_id"), s("order_state"), s("customer_state"),
        s("location_tracking_enabled")?.toBoolean(), s("eta_at"), s("wrong_site_id"), s("estimated_ready_at"),
        s("order_fired_at"), s("pickup_type"), s("customer_car_color"), s("customer_car_type"),
        s("customer_license_plate"), s("handoff_vehicle_location"), s("force_sync_notify_campaigns")?.toBoolean(),
    )
}
