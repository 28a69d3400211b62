package cart

import kotlinx.serialization.Serializable

/**
 * Each item is read and written with CartProductDtoSerializer rather than a default serializer.
 */
@Serializable
data class AddUpsellsRequestDto(
    val items: List<@Serializable(with = CartProductDtoSerializer::class) CartProductDto>
)
