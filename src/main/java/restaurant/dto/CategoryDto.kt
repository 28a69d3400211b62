/*
 * Holds one menu category as decoded by kotlinx.serialization, and maps it, with its metadata
 * pairs and nested products, onto the catalog Category.
 */
package restaurant.dto

import app.catalog.Category
import app.catalog.RestaurantMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The alcohol flag is read from the key containsalcohol. Absent list fields decode as null, and an
 * absent flag decodes as false.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.CategoryDto")
data class CategoryDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val metadata: List<MetadataDto>? = null,
    @SerialName("containsalcohol") val containsAlcohol: Boolean? = false,
    val images: List<ImageDto>? = null,
    val products: List<RestaurantProductDto>? = null
) {
    /** The category as the menu shows it, each product converted; an absent description is empty. */
    fun convertToEntity(): Category = Category(
        id = id,
        name = name,
        description = description ?: "",
        metadata = metadata?.map { RestaurantMetadata(it.key, it.value) },
        containsAlcohol = containsAlcohol,
        images = images,
        products = products?.map { it.convertToEntity() },
    )
}
