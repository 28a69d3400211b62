/*
 * Product reference with required chainproductid and name and an optional chainoptionid.
 */
package app.perks.model

import kotlinx.serialization.Serializable

@Serializable(with = ProductReferenceDtoSerializer::class)
data class ProductReferenceDto(
    val chainproductid: Int,
    val name: String,
    val chainoptionid: Int? = null
)
