/*
 * Request body that sets an optional table position reference, null by default.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = SetOnPremiseDetailsRequestDtoSerializer::class)
data class SetOnPremiseDetailsRequestDto(
    val tablePosRef: String? = null
) {
    companion object
}
