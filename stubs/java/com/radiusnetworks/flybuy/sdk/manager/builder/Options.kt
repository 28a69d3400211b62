// Stand-in for the pickup SDK's option builders (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.manager.builder

import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo

/**
 * Each builder setter stores its value and returns the builder for chaining, and any value never
 * set reaches build as null. OrderOptions.Builder folds the name, phone and car fields into one
 * CustomerInfo. SiteOptions carries the status filter and page size that
 * SitesManager.findByPartnerIdentifier passes to getSites.
 */
class OrderOptions private constructor(
    val customerInfo: CustomerInfo,
    val partnerIdentifier: String?,
    val pickupType: String?,
    val spotIdentifier: String?,
    val handoffVehicleLocation: String?,
    val loyaltyProvider: String?,
    val loyaltyIdentifier: String?,
) {
    class Builder(private val customerName: String) {
        private var phone: String? = null
        private var carType: String? = null
        private var carColor: String? = null
        private var licensePlate: String? = null
        private var partnerIdentifier: String? = null
        private var pickupType: String? = null
        private var spotIdentifier: String? = null
        private var handoffVehicleLocation: String? = null
        private var loyaltyProvider: String? = null
        private var loyaltyIdentifier: String? = null

        fun setCustomerPhone(phone: String?) = apply { this.phone = phone }
        fun setCustomerCarType(carType: String?) = apply { this.carType = carType }
        fun setCustomerCarColor(carColor: String?) = apply { this.carColor = carColor }
        fun setCustomerLicensePlate(licensePlate: String?) = apply { this.licensePlate = licensePlate }
        fun setPartnerIdentifier(partnerIdentifier: String?) = apply { this.partnerIdentifier = partnerIdentifier }
        fun setPickupType(pickupType: String?) = apply { this.pickupType = pickupType }
        fun setSpotIdentifier(spotIdentifier: String?) = apply { this.spotIdentifier = spotIdentifier }
        fun setHandoffVehicleLocation(location: String?) = apply { handoffVehicleLocation = location }

        /** An empty identifier means the customer has no loyalty card. */
        fun setLoyaltyInfo(identifier: String?, provider: String? = null) = apply {
            loyaltyIdentifier = identifier?.takeIf { it.isNotEmpty() }
            loyaltyProvider = provider
        }

        fun build() = OrderOptions(
            CustomerInfo(customerName, phone, carType, carColor, licensePlate),
            partnerIdentifier, pickupType, spotIdentifier, handoffVehicleLocation, loyaltyProvider, loyaltyIdentifier,
        )
    }
}

class SiteOptions private constructor(val operationalStatus: String?, val per: Int?) {
    class Builder {
        private var operationalStatus: String? = null
        private var per: Int? = null

        fun setOperationalStatus(status: String?) = apply { operationalStatus = status }
        fun setPageSize(per: Int?) = apply { this.per = per }
        fun build() = SiteOptions(operationalStatus, per)
    }
}
