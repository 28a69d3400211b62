package cart

import kotlinx.serialization.Serializable

/**
 * title and items are both required; an empty items list still decodes.
 */
@Serializable
data class UpsellGroupDto(
    val title: String,
    val items: List<UpsellItemDto>
) {
    companion object
}
