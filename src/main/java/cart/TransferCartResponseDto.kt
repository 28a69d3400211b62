package cart

import kotlinx.serialization.Serializable

/**
 * Items that did not transfer use CartProductDtoSerializer for each element.
 */
@Serializable
data class TransferCartResponseDto(
    val basket: CartDto,
    val itemsNotTransferred: List<@Serializable(with = CartProductDtoSerializer::class) CartProductDto>
)
