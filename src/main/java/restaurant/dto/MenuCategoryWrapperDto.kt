/*
 * Groups the promo zones, featured products and menu for a menu category. Every property is
 * nullable with no default. MenuCategoryWrapperDtoSerializer does the encoding and decoding, using
 * the companion's element serializers.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

import kotlinx.serialization.Serializable

@Serializable(with = MenuCategoryWrapperDtoSerializer::class)
internal data class MenuCategoryWrapperDto(
    val categoryListPromos: MobileMenuCategoryPromoZoneDto?,
    val featuredPromos: List<MobileMenuCategoryPromoZoneDto>?,
    val featuredProducts: List<RestaurantProductDto>?,
    val inlinePromos: List<MobileMenuCategoryPromoZoneDto>?,
    val menuHeroes: List<MobileMenuCategoryPromoZoneDto>?,
    val menu: MenuDto?,
) {
    /**
     * Entries follow the property order, so indexes 1, 3 and 4 build the same nullable promo-zone
     * list serializer. Since entries are matched by index, moving or adding a property means
     * moving or adding its entry here in step.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { MobileMenuCategoryPromoZoneDto.serializer().nullable },
            lazyElement { ListSerializer(MobileMenuCategoryPromoZoneDto.serializer()).nullable },
            lazyElement { ListSerializer(RestaurantProductDto.serializer()).nullable },
            lazyElement { ListSerializer(MobileMenuCategoryPromoZoneDto.serializer()).nullable },
            lazyElement { ListSerializer(MobileMenuCategoryPromoZoneDto.serializer()).nullable },
            lazyElement { MenuDto.serializer().nullable },
        )
    }
}
