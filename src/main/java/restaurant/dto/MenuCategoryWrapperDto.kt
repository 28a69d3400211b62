package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * No defaults here, so under default Json settings every key must appear, even as null.
 */
@Serializable
internal data class MenuCategoryWrapperDto(
    val categoryListPromos: MobileMenuCategoryPromoZoneDto?,
    val featuredPromos: List<MobileMenuCategoryPromoZoneDto>?,
    val featuredProducts: List<RestaurantProductDto>?,
    val inlinePromos: List<MobileMenuCategoryPromoZoneDto>?,
    val menuHeroes: List<MobileMenuCategoryPromoZoneDto>?,
    val menu: MenuDto?,
)
