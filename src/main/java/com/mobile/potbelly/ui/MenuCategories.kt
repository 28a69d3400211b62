/*
 * A serializable navigation route that carries menu category and product arguments; every field
 * has a default, so any subset can be supplied.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class MenuCategories(
    val categoryName: String = "",
    val productName: String = "",
    val externalReference: String = "",
    val errorAddedProduct: String = "",
    val shouldCreateBasket: Boolean = false,
    val categoryId: String? = null,
    val fromDeepLink: Boolean = false
) : Route
