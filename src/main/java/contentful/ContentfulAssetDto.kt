/*
 * Asset record made of metadata, system details and fields, converted by its own serializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulAssetDtoSerializer::class)
data class ContentfulAssetDto(
    val metadata: ContentfulMetadata,
    val sys: ContentfulAssetSys,
    val fields: ContentfulAssetFieldsDto,
) {

    companion object
}
