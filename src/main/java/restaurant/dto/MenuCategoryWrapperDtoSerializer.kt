/*
 * Reads and writes MenuCategoryWrapperDto as six elements: one promo zone, three lists of promo
 * zones, a list of products and a menu. deserialize sets one bit per element read, from 0x01 for
 * categoryListPromos up to 0x20 for menu, and demands all six bits after the loop. A key present
 * with a null value counts as read; only an absent key fails. Slots 1 to 4 of
 * MenuCategoryWrapperDto.serializers supply the list serializers, while the single promo zone and
 * the menu use their own serializers directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object MenuCategoryWrapperDtoSerializer : GeneratedSerializer<MenuCategoryWrapperDto> {
    
    /**
     * All six addElement calls pass false, so no key may be left out of the input. The index order
     * here is also the order of the when branches, the bit masks and the constructor arguments.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.restaurant.MenuCategoryWrapperDto",
        this,
        6
    ).also { b ->
        b.addElement("categoryListPromos", false)
        b.addElement("featuredPromos", false)
        b.addElement("featuredProducts", false)
        b.addElement("inlinePromos", false)
        b.addElement("menuHeroes", false)
        b.addElement("menu", false)
    }

    /**
     * Each entry is nullable to match the nullable properties. Slots 1 to 4 are cast to their list
     * types because the shared table is typed with a wildcard.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MobileMenuCategoryPromoZoneDto.serializer().nullable,
            (MenuCategoryWrapperDto.serializers.get(1)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>).nullable,
            (MenuCategoryWrapperDto.serializers.get(2)!!.value as KSerializer<List<RestaurantProductDto>>).nullable,
            (MenuCategoryWrapperDto.serializers.get(3)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>).nullable,
            (MenuCategoryWrapperDto.serializers.get(4)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>).nullable,
            MenuDto.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): MenuCategoryWrapperDto {
        val composite = decoder.beginStructure(descriptor)
        
        var categoryListPromos: MobileMenuCategoryPromoZoneDto? = null
        var featuredPromos: List<MobileMenuCategoryPromoZoneDto>? = null
        var featuredProducts: List<RestaurantProductDto>? = null
        var inlinePromos: List<MobileMenuCategoryPromoZoneDto>? = null
        var menuHeroes: List<MobileMenuCategoryPromoZoneDto>? = null
        var menu: MenuDto? = null

        var reading = true
        // Six bits, one per element: 0x01, 0x02, 0x04, 0x08, 0x10 and 0x20. All six set gives
        // 0x3F.
        var seen = 0

        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // An explicit null stores null and still sets the bit, so the key counts as
                    // present.
                    categoryListPromos = composite.decodeNullableSerializableElement(descriptor, 0, MobileMenuCategoryPromoZoneDto.serializer(), categoryListPromos)
                    seen = seen or 1
                }
                
                1 -> {
                    featuredPromos = composite.decodeNullableSerializableElement(descriptor, 1, MenuCategoryWrapperDto.serializers.get(1)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, featuredPromos)
                    seen = seen or 2
                }

                2 -> {
                    featuredProducts = composite.decodeNullableSerializableElement(descriptor, 2, MenuCategoryWrapperDto.serializers.get(2)!!.value as KSerializer<List<RestaurantProductDto>>, featuredProducts)
                    seen = seen or 4
                }

                3 -> {
                    inlinePromos = composite.decodeNullableSerializableElement(descriptor, 3, MenuCategoryWrapperDto.serializers.get(3)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, inlinePromos)
                    seen = seen or 8
                }

                4 -> {
                    menuHeroes = composite.decodeNullableSerializableElement(descriptor, 4, MenuCategoryWrapperDto.serializers.get(4)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, menuHeroes)
                    seen = seen or 0x10
                }

                5 -> {
                    menu = composite.decodeNullableSerializableElement(descriptor, 5, MenuDto.serializer(), menu)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }
        
        composite.endStructure(descriptor)

        // every element is required, even though each may be null
        if ((seen and 0x3F) != 0x3F) {
            // Example: input lacking only "menu" ends with seen = 0x1F. Since 0x1F and 0x3F is
            // 0x1F, not 0x3F, this throws and names the missing element.
            throwMissingFieldException(seen, 0x3F, descriptor)
        }
        
        // Arguments are passed by position, in element order 0 to 5.
        return MenuCategoryWrapperDto(
            categoryListPromos,
            featuredPromos,
            featuredProducts,
            inlinePromos,
            menuHeroes,
            menu
        )
    }

    /**
     * Writes all six elements with no default check, since none has a default and the decoder
     * requires every key. Null values are written as explicit nulls.
     */
    override fun serialize(encoder: Encoder, value: MenuCategoryWrapperDto) {
        val composite = encoder.beginStructure(descriptor)
        
        composite.encodeNullableSerializableElement(descriptor, 0, MobileMenuCategoryPromoZoneDto.serializer(), value.categoryListPromos)
        composite.encodeNullableSerializableElement(descriptor, 1, MenuCategoryWrapperDto.serializers.get(1)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, value.featuredPromos)
        composite.encodeNullableSerializableElement(descriptor, 2, MenuCategoryWrapperDto.serializers.get(2)!!.value as KSerializer<List<RestaurantProductDto>>, value.featuredProducts)
        composite.encodeNullableSerializableElement(descriptor, 3, MenuCategoryWrapperDto.serializers.get(3)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, value.inlinePromos)
        composite.encodeNullableSerializableElement(descriptor, 4, MenuCategoryWrapperDto.serializers.get(4)!!.value as KSerializer<List<MobileMenuCategoryPromoZoneDto>>, value.menuHeroes)
        composite.encodeNullableSerializableElement(descriptor, 5, MenuDto.serializer(), value.menu)
        
        composite.endStructure(descriptor)
    }
}
