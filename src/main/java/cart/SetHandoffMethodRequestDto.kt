package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

@Serializable(with = SetHandoffMethodRequestDtoSerializer::class)
data class SetHandoffMethodRequestDto(
    val deliveryMode: String,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, deliveryMode: String?) : this(
        deliveryMode = run { checkFields(seen0, 1, SetHandoffMethodRequestDtoSerializer.descriptor); deliveryMode as String },
    )
}
