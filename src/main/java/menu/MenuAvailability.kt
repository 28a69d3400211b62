/*
 * Holds menu availability flags, a description, and start and end dates kept as strings.
 */
package menu

data class MenuAvailability(
    val always: Boolean,
    val now: Boolean,
    val description: String,
    val startDate: String,
    val endDate: String
)
