/*
 * Describes one input field that a billing scheme asks for, with its length limits.
 */
package app.checkout2

data class BillingField(
    val name: String?,
    val type: String?,
    val label: String,
    val minLength: Int,
    val maxLength: Int,
    val isMandatory: Boolean,
)
