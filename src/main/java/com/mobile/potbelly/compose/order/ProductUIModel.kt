/*
 * Immutable line item of an order, nesting its choices as a list.
 */
package com.mobile.potbelly.compose.order

data class ProductUIModel(
    val id: Int,
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val choices: List<ChoiceUIModel>
)
