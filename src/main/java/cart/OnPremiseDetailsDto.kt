/*
 * Holds an optional table position reference, which is null by default.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = OnPremiseDetailsDtoSerializer::class)
data class OnPremiseDetailsDto(
    val tablePosRef: String? = null
) {
    companion object
}
