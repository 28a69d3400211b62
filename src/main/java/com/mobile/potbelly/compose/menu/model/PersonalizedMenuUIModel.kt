/*
 * Holds one personalized menu section: two ids, header text and its products.
 */
package com.mobile.potbelly.compose.menu.model

data class PersonalizedMenuUIModel(
    val variationId: String,
    val decisionId: String,
    val header: String,
    val products: List<MenuProductUIModel>,
)
