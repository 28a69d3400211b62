package cart

import kotlinx.serialization.Serializable

/**
 * Every property is required, and the length bounds are not range-checked here.
 */
@Serializable
data class BillingFieldDto(
    val name: String,
    val type: String,
    val label: String,
    val minLength: Int,
    val maxLength: Int,
    val isMandatory: Boolean,
)
