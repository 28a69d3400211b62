package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Only billingMethod, amount and tipPortion are required when decoding; every other field defaults
 * to null and may be absent.
 */
@Serializable
data class SubmitMultiplePaymentsBillingAccountDto(
    val billingMethod: String,
    val amount: Double,
    val tipPortion: Double,
    val cardNumber: String? = null,
    val expiryYear: Int? = null,
    val expiryMonth: Int? = null,
    val cvv: String? = null,
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val saveOnFile: Boolean? = null,
    val billingAccountId: RestaurantId? = null,
    val billingSchemeId: RestaurantId? = null,
    val billingFields: List<BillingFieldDto>? = null,
    val token: String? = null,
    val cardType: String? = null,
    val cardLastFour: String? = null,
)
