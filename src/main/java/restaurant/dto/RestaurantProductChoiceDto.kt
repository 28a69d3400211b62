package restaurant.dto

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * name defaults to "" rather than null, so an absent name and an explicit null decode to different
 * values.
 */
@Serializable(with = RestaurantProductChoiceDtoSerializer::class)
data class RestaurantProductChoiceDto(
    val name: String? = "",
    val optionId: String? = null,
    val quantity: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, name: String?, optionId: String?, quantity: String?) : this(
        name = run { checkFields(seen0, 0, RestaurantProductChoiceDtoSerializer.descriptor); if (seen0 and 1 != 0) name else "" },
        optionId = if (seen0 and 2 != 0) optionId else null,
        quantity = if (seen0 and 4 != 0) quantity else null,
    )

    companion object
}
