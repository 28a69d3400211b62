package data.model.user

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the JSON key is the property name billingAccounts, and that key is required.
 */
@Serializable
data class BillingAccountsDto(
    val billingAccounts: List<BillingAccountDto>
)
