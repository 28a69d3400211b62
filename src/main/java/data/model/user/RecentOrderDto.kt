package data.model.user

import app.billing.dto.ContextualPricingDto
import app.billing.dto.DeliveryAddressDto
import kotlinx.serialization.Serializable
import restaurant.dto.RestaurantDto
import vendor.RestaurantId

/**
 * Properties with a default value may be absent from input and decode to null. Those without one
 * must be present, or decoding fails with a missing-field error. Nullable list fields keep null
 * apart from an empty list.
 */
@Serializable
data class RecentOrderDto(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val restaurant: RestaurantDto? = null,

    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<TaxEntryDto>,
    val fees: List<TaxEntryDto>,
    val totalFees: Double,
    val total: Double,
    val timeMode: String,
    val tip: Double,
    val mode: String? = null,
    val billingAccountId: String? = null,
    val billingAccountIds: List<String>? = null,
    val contextualPricing: ContextualPricingDto? = null,
    val deliveryAddress: DeliveryAddressDto? = null,
    val customFields: List<CustomFieldDto>,
    val posReferenceResponse: String? = null,
    val isEditable: Boolean,
    val discount: Double,
    val discounts: List<CustomFieldDto>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: String,
    val customerHandoffCharge: Double,
    val arrivalStatus: String? = null,
    val hasOloPass: Boolean,

    val products: List<ProductDto>,
    val unavailableProducts: List<ProductDto>,
    val imageFileName: String? = null,
    val images: List<Double>? = null,
    val imagePath: String? = null,
    val isCatering: Boolean,
)
