package data.model.user

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Every property here lacks a default, so each one must be present when decoding.
 */
@Serializable(with = CreateFaveFromOrderDtoSerializer::class)
data class CreateFaveFromOrderDto(val orderId: String,
                                  val ignoreUnavailableProducts: Boolean,
                                  val description: String,
                                  val isDefault: Boolean) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, orderId: String?, ignoreUnavailableProducts: Boolean?, description: String?, isDefault: Boolean?) : this(
        run { checkFields(seen0, 15, CreateFaveFromOrderDtoSerializer.descriptor); orderId as String },
        ignoreUnavailableProducts as Boolean,
        description as String,
        isDefault as Boolean,
    )

    /**
     * Same fields taken with description before the flag; this only reorders the arguments.
     */
    constructor(orderId: String,
                description: String,
                ignoreUnavailableProducts: Boolean,
                isDefault: Boolean) : this(orderId, ignoreUnavailableProducts, description, isDefault)
}
