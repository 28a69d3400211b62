package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is the singular "scheme" while the property is plural.
 */
@Serializable
data class LoyaltySchemesDto(
    @SerialName("scheme") val schemes: List<LoyaltySchemeDto>,
)
