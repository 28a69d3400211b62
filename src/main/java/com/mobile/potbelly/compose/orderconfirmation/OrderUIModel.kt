/*
 * Holds an order's identifiers, delivery and timing details, line items, fees, donations and money
 * amounts, with vendorId typed as an arbitrary-precision BigDecimal imported under the alias
 * RestaurantId.
 */
package com.mobile.potbelly.compose.orderconfirmation

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime

/**
 * As a data class, equality and copy() cover all 26 properties. Only deliveryAddress, readyTime,
 * status, arrivalStatus, timeMode and contextualPricing may be null. Nothing here checks that
 * total agrees with subTotal, fees, tax and tip.
 */
data class OrderUIModel(
    val orderId: String,
    val deliveryAddress: DeliveryAddressConfirmationUI?,
    val deliveryMode: String,
    val discount: Double,
    val discounts: List<Discount>,
    val oloId: String,
    val orderRef: String,
    val products: List<OrderProduct>,
    val readyTime: LocalDateTime?,
    val status: String?,
    val arrivalStatus: ArrivalStatus?,
    val timeMode: TimeMode?,
    val contextualPricing: ContextualPricing?,
    val salesTax: Double,
    val taxes: List<CartTax>,
    val tip: Double,
    val customerHandoffCharge: Double,
    val fees: List<OrderFee>,
    val donations: List<OrderDonation>,
    val subTotal: Double,
    val total: Double,
    val totalFees: Double,
    val totalDonations: Double,
    val vendorExtRef: String,
    val vendorId: RestaurantId,
    val vendorName: String,
)
