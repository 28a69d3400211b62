/*
 * Holds one chosen option's name, optionId and string quantity, all nullable.
 */
package app.catalog

data class RestaurantProductChoice(
    val name: String?,
    val optionId: String?,
    val quantity: String?,
)
