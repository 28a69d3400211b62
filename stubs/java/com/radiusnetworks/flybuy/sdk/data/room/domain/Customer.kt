// Stand-in for the pickup SDK's customer record (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.room.domain

import com.radiusnetworks.flybuy.api.model.CustomerData
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo

data class Customer(
    val id: Int,
    val apiToken: String,
    val email: String?,
    val info: CustomerInfo,
    val termsOfService: Boolean,
    val ageVerification: Boolean,
)

internal fun CustomerData.toCustomer(): Customer? {
    val id = id ?: return null
    val token = apiToken ?: return null
    return Customer(
        id, token, email, CustomerInfo(name, phone, carType, carColor, licensePlate),
        termsOfService == true, ageVerification == true,
    )
}
