package data.model.user

import kotlinx.serialization.Serializable

/**
 * Every property here lacks a default, so each one must be present when decoding.
 */
@Serializable
data class CreateFaveFromOrderDto(val orderId: String,
                                  val ignoreUnavailableProducts: Boolean,
                                  val description: String,
                                  val isDefault: Boolean) {
    /**
     * Same fields taken with description before the flag; this only reorders the arguments.
     */
    constructor(orderId: String,
                description: String,
                ignoreUnavailableProducts: Boolean,
                isDefault: Boolean) : this(orderId, ignoreUnavailableProducts, description, isDefault)
}
