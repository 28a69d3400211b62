/*
 * Holds one product line of a past order with its cost, notes and chosen options.
 */
package com.mobile.potbelly.compose.menu.reorder.model

data class MenuOrderProductUIModel(
    val id: String,
    val chainProductId: String,
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val specialInstructions: String,
    val customPassThroughData: String,
    val choices: List<MenuOrderProductChoiceUIModel>
) {

    /**
     * Rebuilt on every read; choices "Bacon" and "Mayo" give "Bacon, Mayo", and no choices give
     * "".
     */
    val analyticsVariant: String
        get() = choices.joinToString(", ") {
            it.name
        }

}
