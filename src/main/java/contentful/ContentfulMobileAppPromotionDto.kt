package contentful

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable(with = ContentfulMobileAppPromotionDtoSerializer::class)
data class ContentfulMobileAppPromotionDto(
    val sys: ContentfulSys,
    val total: Int,
    val skip: Int,
    val limit: Int,
    val items: List<ContentfulPromotionItemDto>,
    val includes: ContentfulIncludesDto
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val fieldSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ContentfulSys.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { ListSerializer(ContentfulPromotionItemDto.serializer()) },
            lazyElement { ContentfulIncludesDto.serializer() },
        )
    }

    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, sys: ContentfulSys?, total: Int?, skip: Int?, limit: Int?, items: List<ContentfulPromotionItemDto>?, includes: ContentfulIncludesDto?) : this(
        sys = run { checkFields(seen0, 63, ContentfulMobileAppPromotionDtoSerializer.descriptor); sys as ContentfulSys },
        total = total as Int,
        skip = skip as Int,
        limit = limit as Int,
        items = items as List<ContentfulPromotionItemDto>,
        includes = includes as ContentfulIncludesDto,
    )
}
