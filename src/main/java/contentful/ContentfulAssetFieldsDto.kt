/*
 * Asset title, optional description and file, serialized by ContentfulAssetFieldsDtoSerializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulAssetFieldsDtoSerializer::class)
data class ContentfulAssetFieldsDto (
    val title :String,
    val description :String?,
    val file : ContentfulFileDto
)
