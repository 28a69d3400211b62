package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Every property is required, and the length bounds are not range-checked here.
 */
@Serializable(with = BillingFieldDtoSerializer::class)
data class BillingFieldDto(
    val name: String,
    val type: String,
    val label: String,
    val minLength: Int,
    val maxLength: Int,
    val isMandatory: Boolean,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, name: String?, type: String?, label: String?, minLength: Int?, maxLength: Int?, isMandatory: Boolean?) : this(
        name = run { checkFields(seen0, 63, BillingFieldDtoSerializer.descriptor); name as String },
        type = type as String,
        label = label as String,
        minLength = minLength as Int,
        maxLength = maxLength as Int,
        isMandatory = isMandatory as Boolean,
    )
}
