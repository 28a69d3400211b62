package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

@Serializable(with = ApplyCompensationRequestDtoSerializer::class)
data class ApplyCompensationRequestDto(
    val code: String,
    val secondaryCode: String,
    val promotionType: String,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, code: String?, secondaryCode: String?, promotionType: String?) : this(
        code = run { checkFields(seen0, 7, ApplyCompensationRequestDtoSerializer.descriptor); code as String },
        secondaryCode = secondaryCode as String,
        promotionType = promotionType as String,
    )
}
