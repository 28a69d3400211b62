/*
 * Holds one chosen option and its count on an ordered product.
 */
package com.mobile.potbelly.compose.menu.reorder.model

data class MenuOrderProductChoiceUIModel(
    val id: String,
    val chainChoiceId: String,
    val name: String,
    val quantity: Int
)
