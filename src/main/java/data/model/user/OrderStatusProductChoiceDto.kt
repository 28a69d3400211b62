package data.model.user

import kotlinx.serialization.Serializable

/**
 * Product choice data transfer object
 */
@Serializable
data class OrderStatusProductChoiceDto(
    val id: String? = null,
    val chainChoiceId: String? = null,
    val name: String,
    val quantity: Int
)
