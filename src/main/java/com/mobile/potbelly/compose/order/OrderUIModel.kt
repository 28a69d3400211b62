/*
 * Immutable snapshot of one order, nesting product, custom-field and tax models as lists.
 */
package com.mobile.potbelly.compose.order

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * RestaurantId is only an import alias, so vendorId is a bignum BigDecimal.
 */
data class OrderUIModel(
    val id: String,
    val vendorName: String,
    val vendorId: RestaurantId,
    val total: Double,
    val subTotal: Double,
    val salesTax: Double,
    val tip: Double,
    val deliveryMode: String,
    val status: String,
    val products: List<ProductUIModel>,
    val customFields: List<CustomFieldUIModel>,
    val taxes: List<TaxUIModel>,
    val readyTime: String,
    val timePlaced: String,
    val isEditable: Boolean,
    val isCatering: Boolean
)
