/*
 * Serializable Route holding a menu category id, a basket-creation flag and error text that
 * defaults to empty.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class MenuPager(
    val menuCategoryId: String,
    val shouldCreateBasket: Boolean,
    val errorAddedProduct: String = "",
) : Route
