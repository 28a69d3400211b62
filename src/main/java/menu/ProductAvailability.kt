/*
 * Like MenuAvailability, but the flags are nullable and there is an extra isDisabled flag.
 */
package menu

data class ProductAvailability(
    val always: Boolean?,
    val now: Boolean?,
    val description: String,
    val startDate: String,
    val endDate: String,
    val isDisabled: Boolean?
)
