package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * No defaults: key, value and category must all be present to decode.
 */
@Serializable(with = ValidationMessageDtoSerializer::class)
data class ValidationMessageDto(
    val key: String,
    val value: String,
    val category: String
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, key: String?, value: String?, category: String?) : this(
        key = run { checkFields(seen0, 7, ValidationMessageDtoSerializer.descriptor); key as String },
        value = value as String,
        category = category as String,
    )
}
