/*
 * Sys metadata for an asset, covering space and environment links, id, type, timestamps, versions
 * and locale, serialized by ContentfulAssetSysSerializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulAssetSysSerializer::class)
data class ContentfulAssetSys(
    val space: ContentfulLinkDto,
    val id: String,
    val type: String,
    val createdAt: String,
    val updatedAt: String,
    val environment: ContentfulLinkDto,
    val publishedVersion: Int,
    val revision: Int,
    val locale: String,
)
