/*
 * Carries the name, description, image and nullable base calories shown in the customization
 * grid's headers.
 */
package com.mobile.potbelly.compose.menu.product

data class CustomizeInformationHeaderData(
    val productName: String,
    val productDescription: String,
    val productImage: String,
    val baseCalories: Int?,
)
