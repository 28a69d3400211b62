package app.model

import kotlinx.serialization.Serializable

/**
 * Represents a specific product.
 */
@Serializable
data class ProductReference(
    val chainProductId: Int,
    val name: String,
    val chainOptionId: Int? = null
) {
    /**
     * Empty companion object, so extension functions can be declared on ProductReference itself.
     */
    companion object
}
