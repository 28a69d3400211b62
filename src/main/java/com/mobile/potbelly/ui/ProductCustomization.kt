/*
 * Serializable route carrying the product, basket and upsell details for a customization
 * destination.
 */
package com.mobile.potbelly.ui

import com.mobile.potbelly.ui.cart.UpsellViewType
import kotlinx.serialization.Serializable

/**
 * Every field has a default; menu IDs default to null, text fields to empty strings.
 */
@Serializable
data class ProductCustomization (
    val menuCategoryId: String? = null,
    val menuProductId: Int? = null,
    val productName: String? = "",
    val productImage: String? = "",
    val productDescription: String? = "",
    val basketProductId: String? = "",
    val itemNameAdded: String? = "",
    val editProduct: Boolean = false,
    val isPersonalizedMenu: Boolean = false,
    val perksCodeToRedeem: String? = "",
    val isUpsell: UpsellViewType = UpsellViewType.NONE
): Route
