// Stand-in for the pickup SDK's request and response models (the SDK is not served): the JSON the
// back end takes and answers, a "data" envelope with snake_case fields, read and written by Gson.
package com.radiusnetworks.flybuy.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("errors") val errors: Map<String, List<String>>? = null,
    @SerializedName("error") val error: String? = null,
)

// Customer

@Keep
data class CustomerData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("car_color") val carColor: String? = null,
    @SerializedName("license_plate") val licensePlate: String? = null,
    @SerializedName("terms_of_service") val termsOfService: Boolean? = null,
    @SerializedName("age_verification") val ageVerification: Boolean? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("api_token") val apiToken: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("anonymous") val anonymous: Boolean? = null,
)

@Keep data class CustomerResponse(@SerializedName("data") val data: CustomerData)
@Keep data class CreateCustomerRequest(@SerializedName("data") val data: CustomerData)

@Keep
data class UpdateCustomerRequestData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("car_color") val carColor: String? = null,
    @SerializedName("license_plate") val licensePlate: String? = null,
)

@Keep data class UpdateCustomerRequest(@SerializedName("data") val data: UpdateCustomerRequestData)
@Keep data class LoginRequestData(@SerializedName("email") val email: String, @SerializedName("password") val password: String)
@Keep data class LoginRequest(@SerializedName("data") val data: LoginRequestData)
@Keep data class SignUpRequestData(@SerializedName("email") val email: String, @SerializedName("password") val password: String)
@Keep data class SignUpCustomerRequest(@SerializedName("data") val data: SignUpRequestData)
@Keep data class RequestNewPasswordRequestData(@SerializedName("email") val email: String)
@Keep data class RequestNewPasswordRequest(@SerializedName("data") val data: RequestNewPasswordRequestData)

@Keep
data class SetNewPasswordRequestData(
    @SerializedName("reset_password_token") val resetPasswordToken: String,
    @SerializedName("password") val password: String,
)

@Keep data class SetNewPasswordRequest(@SerializedName("data") val data: SetNewPasswordRequestData)

// Orders

@Keep
data class PickupWindowData(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
)

@Keep
data class OrderData(
    @SerializedName("id") val id: Int,
    @SerializedName("site_id") val siteId: Int? = null,
    @SerializedName("partner_identifier") val partnerIdentifier: String? = null,
    @SerializedName("redemption_code") val redemptionCode: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("customer_state") val customerState: String? = null,
    @SerializedName("pickup_type") val pickupType: String? = null,
    @SerializedName("pickup_window") val pickupWindow: PickupWindowData? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("customer_car_type") val customerCarType: String? = null,
    @SerializedName("customer_car_color") val customerCarColor: String? = null,
    @SerializedName("customer_license_plate") val customerLicensePlate: String? = null,
    @SerializedName("spot_identifier") val spotIdentifier: String? = null,
    @SerializedName("handoff_vehicle_location") val handoffVehicleLocation: String? = null,
    @SerializedName("loyalty_identifier") val loyaltyIdentifier: String? = null,
    @SerializedName("eta_at") val etaAt: String? = null,
    @SerializedName("arrived_at") val arrivedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)

@Keep data class OrderResponse(@SerializedName("data") val data: OrderData)
@Keep data class GetOrdersResponse(@SerializedName("data") val data: List<OrderData>)

@Keep
data class CreateOrderRequestData(
    @SerializedName("site_id") val siteId: Int,
    @SerializedName("partner_identifier") val partnerIdentifier: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("customer_car_type") val customerCarType: String? = null,
    @SerializedName("customer_car_color") val customerCarColor: String? = null,
    @SerializedName("customer_license_plate") val customerLicensePlate: String? = null,
    @SerializedName("pickup_type") val pickupType: String? = null,
    @SerializedName("pickup_window") val pickupWindow: PickupWindowData? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("handoff_vehicle_location") val handoffVehicleLocation: String? = null,
    @SerializedName("loyalty_provider") val loyaltyProvider: String? = null,
    @SerializedName("loyalty_identifier") val loyaltyIdentifier: String? = null,
)

@Keep data class CreateOrderRequest(@SerializedName("data") val data: CreateOrderRequestData)

@Keep
data class ClaimOrderRequestData(
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("customer_car_type") val customerCarType: String? = null,
    @SerializedName("customer_car_color") val customerCarColor: String? = null,
    @SerializedName("customer_license_plate") val customerLicensePlate: String? = null,
    @SerializedName("pickup_type") val pickupType: String? = null,
    @SerializedName("spot_identifier") val spotIdentifier: String? = null,
    @SerializedName("handoff_vehicle_location") val handoffVehicleLocation: String? = null,
    @SerializedName("loyalty_provider") val loyaltyProvider: String? = null,
    @SerializedName("loyalty_identifier") val loyaltyIdentifier: String? = null,
)

@Keep data class ClaimOrderRequest(@SerializedName("data") val data: ClaimOrderRequestData)

@Keep
data class UpdateOrderRequestData(
    @SerializedName("state") val state: String? = null,
    @SerializedName("customer_state") val customerState: String? = null,
    @SerializedName("pickup_type") val pickupType: String? = null,
    @SerializedName("spot_identifier") val spotIdentifier: String? = null,
    @SerializedName("handoff_vehicle_location") val handoffVehicleLocation: String? = null,
    @SerializedName("customer_rating_value") val customerRatingValue: Int? = null,
    @SerializedName("customer_rating_comments") val customerRatingComments: String? = null,
)

@Keep data class UpdateOrderRequest(@SerializedName("data") val data: UpdateOrderRequestData)

@Keep
data class OrderEventRequestData(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("customer_state") val customerState: String? = null,
    @SerializedName("eta_seconds") val etaSeconds: Int? = null,
    @SerializedName("spot_identifier") val spotIdentifier: String? = null,
    @SerializedName("handoff_vehicle_location") val handoffVehicleLocation: String? = null,
    @SerializedName("location_permission") val locationPermission: String? = null,
)

@Keep data class OrderEventRequest(@SerializedName("data") val data: OrderEventRequestData)

@Keep
data class PickupStates(
    @SerializedName("order") val order: List<String>? = null,
    @SerializedName("customer") val customer: List<String>? = null,
    @SerializedName("order_open") val orderOpen: List<String>? = null,
    @SerializedName("customer_open") val customerOpen: List<String>? = null,
    @SerializedName("order_deferred") val orderDeferred: List<String>? = null,
    @SerializedName("customer_deferred") val customerDeferred: List<String>? = null,
)

// Pickup configs

@Keep
data class AvailableHandoffVehicleLocation(
    @SerializedName("vehicle_location") val vehicleLocation: String,
    @SerializedName("vehicle_location_localized_string") val vehicleLocationLocalizedString: String,
)

@Keep
data class OrderProgressState(
    @SerializedName("state") val state: String,
    @SerializedName("state_localized_string") val stateLocalizedString: String,
)

// Sites

@Keep
data class SiteData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("partner_identifier") val partnerIdentifier: String? = null,
    @SerializedName("full_address") val fullAddress: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("operational_status") val operationalStatus: String? = null,
    @SerializedName("pickup_config_id") val pickupConfigId: Int? = null,
    @SerializedName("geofence_radius") val geofenceRadius: Int? = null,
)

@Keep
data class PagesData(
    @SerializedName("current") val current: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("per") val per: Int,
    @SerializedName("count") val count: Int,
)

@Keep
data class GetSitesResponse(
    @SerializedName("data") val data: List<SiteData>,
    @SerializedName("pages") val pages: PagesData? = null,
)

// App instance and analytics

@Keep
data class AppInstanceData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("push_token") val pushToken: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("pickup_states") val pickupStates: PickupStates? = null,
    @SerializedName("notify_max_sites") val notifyMaxSites: Long? = null,
    @SerializedName("notify_config") val notifyConfig: com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig? = null,
)

@Keep data class AppInstanceResponse(@SerializedName("data") val data: AppInstanceData)

@Keep
data class PatchAppInstanceData(
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("time_zone") val timeZone: String,
    @SerializedName("subscribed_push_topic_ids") val subscribedPushTopicIds: List<Long>?,
)

@Keep data class PatchAppInstanceRequest(@SerializedName("data") val data: PatchAppInstanceData)

@Keep
data class AnalyticsEventsData(
    @SerializedName("events") val events: List<Map<String, String?>>,
)

@Keep data class AnalyticsEventsRequest(@SerializedName("data") val data: AnalyticsEventsData)

// Notify (the shapes the SDK's notify sources read and send)

@Keep
data class NotifyCampaignNotification(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
)

@Keep
data class NotifyCampaignContent(
    @SerializedName("notification") val notification: NotifyCampaignNotification = NotifyCampaignNotification(),
    @SerializedName("deep_link_url") val deepLinkUrl: String? = null,
    @SerializedName("metadata") val metadata: String? = null,
)

@Keep
data class NotifyNotification(
    @SerializedName("campaign_id") val campaignId: Int,
    @SerializedName("site_id") val siteId: Int? = null,
    @SerializedName("content") val content: NotifyCampaignContent = NotifyCampaignContent(),
)

@Keep
@Suppress("EnumEntryName")
enum class NotifyCampaignRegionType { geofence, beacon }

@Keep
data class NotifyCampaign(
    @SerializedName("id") val id: Int,
    @SerializedName("start_day") val startDay: String,
    @SerializedName("end_day") val endDay: String,
    @SerializedName("repeat_interval_days") val repeatIntervalDays: Long? = null,
    @SerializedName("geofence_radius_meters") val geofenceRadiusMeters: Int? = null,
    @SerializedName("content") val content: NotifyCampaignContent = NotifyCampaignContent(),
    @SerializedName("defer_on_pickup") val deferOnPickup: Boolean = false,
    @SerializedName("region_type") val regionType: NotifyCampaignRegionType = NotifyCampaignRegionType.geofence,
    @SerializedName("beacon_uuid") val beaconUUID: String? = null,
    @SerializedName("beacon_major") val beaconMajor: Int? = null,
)

@Keep
data class NotifySite(
    @SerializedName("id") val id: Int,
    @SerializedName("distance_meters") val distanceMeters: String = "",
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("beacon_minor") val beaconMinor: Int? = null,
)

@Keep
data class NotifyIncluded(
    @SerializedName("campaigns") val campaigns: List<NotifyCampaign>? = null,
    @SerializedName("sites") val sites: List<NotifySite>? = null,
)

@Keep
data class GetNotifyNotificationsResponse(
    @SerializedName("min_sync_interval_seconds") val minSyncIntervalSeconds: Long = 0,
    @SerializedName("data") val data: List<NotifyNotification>? = null,
    @SerializedName("included") val included: NotifyIncluded? = null,
)

@Keep
data class NotifyEvent(
    @SerializedName("guid") val guid: String,
    @SerializedName("name") val name: String,
    @SerializedName("occurred_at") val occurredAt: String,
    @SerializedName("version") val version: Int,
    @SerializedName("params") val params: Map<*, *>,
)

@Keep
data class NotifyEventData(
    @SerializedName("app_instance_id") val appInstanceId: String,
    @SerializedName("events") val events: List<NotifyEvent>,
)

@Keep data class NotifyEventRequest(@SerializedName("data") val data: NotifyEventData)
