package cart

import kotlinx.serialization.Serializable

@Serializable
data class SetHandoffMethodRequestDto(
    val deliveryMode: String,
)
