package cart

import app.billing.dto.ContextualPricingDto
import app.billing.dto.DeliveryAddressDto
import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Fields with a null default may be missing from the payload; every other field is required, so
 * decoding fails without it. Amounts are Double, except suggestedTipAmount, which is Float.
 */
@Serializable
data class CartDto(
    val id: String,
    val timeWanted: String? = null,
    val earliestReadyTime: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<TaxDto>,
    val suggestedTipAmount: Float,
    val discount: Double,
    val total: Double,
    val tip: Double,
    val coupon: CouponDto? = null,
    val couponDiscount: Double,
    val vendorId: RestaurantId,
    val deliveryMode: String,
    val isUpsellEnabled: Boolean,
    val wasUpSold: Boolean,
    val customerHandoffCharge: Double,
    val leadTimeEstimateMinutes: Int,
    val timeMode: String,
    val deliveryAddress: DeliveryAddressDto? = null,
    val appliedRewards: List<AppliedRewardDto>,
    val fees: List<CartFeeDto>,
    val totalFees: Double,
    val donations: List<CartDonationDto>,
    val contextualPricing: ContextualPricingDto? = null,
    val customFields: List<CartCustomFieldsResponseDto>? = null,
    val validationMessages: List<CartValidationMessageDto>? = null,
    val allowsTip: Boolean,
    val discounts: List<CartDiscountDto>,
    val products: List<CartProductDto>,
    val onPremiseDetails: OnPremiseDetailsDto? = null
)
