// Stand-in for the pickup SDK's customer details (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.customer

data class CustomerInfo @JvmOverloads constructor(
    val name: String? = null,
    val phone: String? = null,
    val carType: String? = null,
    val carColor: String? = null,
    val licensePlate: String? = null,
)
