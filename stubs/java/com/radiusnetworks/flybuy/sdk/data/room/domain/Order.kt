// Stand-in for the pickup SDK's order record (the SDK is not served): the order as the back end
// last answered it, with its site.
package com.radiusnetworks.flybuy.sdk.data.room.domain

import com.radiusnetworks.flybuy.api.model.OrderData
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import java.time.Instant

data class Order(
    val id: Int,
    val partnerIdentifier: String?,
    val redemptionCode: String?,
    val state: String,
    val customerState: String,
    val pickupType: String?,
    val site: Site,
    val customer: CustomerInfo?,
    val spotIdentifier: String?,
    val handoffVehicleLocation: String?,
    val etaAt: Instant?,
    val arrivedAt: Instant?,
    val createdAt: Instant?,
    val updatedAt: Instant?,
)

internal fun OrderData.toOrder(site: Site): Order = Order(
    id, partnerIdentifier, redemptionCode, state ?: "created", customerState ?: "created", pickupType, site,
    CustomerInfo(customerName, customerPhone, customerCarType, customerCarColor, customerLicensePlate),
    spotIdentifier, handoffVehicleLocation,
    etaAt?.let(Instant::parse), arrivedAt?.let(Instant::parse), createdAt?.let(Instant::parse),
    updatedAt?.let(Instant::parse),
)
