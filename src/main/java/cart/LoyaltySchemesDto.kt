package cart

import serializers.checkFields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is the singular "scheme" while the property is plural.
 */
@Serializable(with = LoyaltySchemesDtoSerializer::class)
data class LoyaltySchemesDto(
    @SerialName("scheme") val schemes: List<LoyaltySchemeDto>,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, schemes: List<LoyaltySchemeDto>?) : this(
        schemes = run { checkFields(seen0, 1, LoyaltySchemesDtoSerializer.descriptor); schemes as List<LoyaltySchemeDto> },
    )
}
