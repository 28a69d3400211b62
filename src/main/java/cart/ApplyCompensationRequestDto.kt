package cart

import kotlinx.serialization.Serializable

@Serializable
data class ApplyCompensationRequestDto(
    val code: String,
    val secondaryCode: String,
    val promotionType: String,
)
