package app.catalog

/**
 * How a delivery fee tier's amount is charged, as the ordering API names it in "feetype": a fixed
 * amount or a percentage of the subtotal; [value] is the API's text.
 */
enum class FeeType(val value: String) {
    FIXED("fixed"),
    PERCENT("percent");

    companion object {
        /** The fee type the API's text names (case ignored), or null for any other text. */
        fun fromValue(value: String?): FeeType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
