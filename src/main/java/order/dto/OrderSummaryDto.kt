/*
 * Serializable summary of one order: vendor, status, money amounts as Double, taxes, fees,
 * donations, products, discounts, timing and handoff details. The file-level UseSerializers makes
 * the BigDecimal vendorId encode and decode through BigDecimalSerializer.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package order.dto

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import app.billing.dto.ContextualPricingDto
import app.billing.dto.DeliveryAddressDto
import cart.DiscountDto
import app.billing.dto.TaxResultDto
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * With a default Json configuration, every field without a default must be present in the input or
 * decoding fails. totalDonations and donations may hold null but still need their keys. The
 * billing, pricing, address, arrival and auth fields fall back to null when absent. Every list
 * accepts null elements.
 */
@Serializable
data class OrderSummaryDto(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<TaxResultDto?>,
    val fees: List<OrderFeeDto?>,
    val totalFees: Double,
    val totalDonations: Double?,
    val donations: List<OrderDonationDto?>?,
    val total: Double,
    val timeMode: String,
    val tip: Double,
    val billingAccountId: String? = null,
    val billingAccountIds: List<String?>? = null,
    val contextualPricing: ContextualPricingDto? = null,
    val deliveryAddress: DeliveryAddressDto? = null,
    val customFields: List<OrderCustomFieldValueDto?>,
    val products: List<OrderProductDto?>,
    val isEditableOrCancelable: Boolean,
    val discount: Double,
    val discounts: List<DiscountDto?>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: String,
    val customerHandoffCharge: Double,
    val arrivalStatus: String? = null,
    val authToken: String? = null
)
