/*
 * Serializable request body holding a required handoff mode and optional custom field values.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManualFireRequestDto(
    @SerialName("handoffmode")
    val handoffMode: String,
    @SerialName("customfieldvalues")
    val customFieldValues: List<OrderCustomFieldValueDto>? = null
)
