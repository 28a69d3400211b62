package app.model

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Represents a specific product.
 */
@Serializable(with = ProductReferenceSerializer::class)
data class ProductReference(
    val chainProductId: Int,
    val name: String,
    val chainOptionId: Int? = null
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, chainProductId: Int?, name: String?, chainOptionId: Int?) : this(
        chainProductId = run { checkFields(seen0, 3, ProductReferenceSerializer.descriptor); chainProductId as Int },
        name = name as String,
        chainOptionId = if (seen0 and 4 != 0) chainOptionId else null,
    )

    /**
     * Empty companion object, so extension functions can be declared on ProductReference itself.
     */
    companion object
}
