/*
 * Serializable navigation route carrying a reward product's identifiers and display text, with a
 * default for every field.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class RewardProductCustomization(
    val menuCategoryId: String? = null,
    val menuProductId: Int? = null,
    val productName: String? = "",
    val productImage: String? = "",
    val productDescription: String? = "",
    val basketProductId: String? = "",
    val chainProductId: Int? = 0,
    val perksCode: String? = "",
    val originPerksMethod: String = ""
) : Route
