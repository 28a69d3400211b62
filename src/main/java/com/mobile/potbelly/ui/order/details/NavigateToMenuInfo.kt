/*
 * Bundles two required flags with an optional update flag and names, which default to false and
 * empty strings.
 */
package com.mobile.potbelly.ui.order.details

data class NavigateToMenuInfo(
    val hasOngoingOrder: Boolean,
    val isCateringMenu: Boolean,
    val isUpdateFlow: Boolean = false,
    val categoryName: String = "",
    val productName: String = ""
)
