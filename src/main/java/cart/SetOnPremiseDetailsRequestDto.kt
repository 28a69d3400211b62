package cart

import kotlinx.serialization.Serializable

/**
 * tablePosRef defaults to null, so decoding input without it succeeds.
 */
@Serializable
data class SetOnPremiseDetailsRequestDto(
    val tablePosRef: String? = null
) {
    companion object
}
