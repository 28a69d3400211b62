/*
 * Holds the ten non-null system fields of a Contentful entry, which ContentfulEntrySysSerializer
 * reads and writes.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulEntrySysSerializer::class)
data class ContentfulEntrySys(
    val space: ContentfulLinkDto,
    val id: String,
    val type: String,
    val createdAt: String,
    val updatedAt: String,
    val environment: ContentfulLinkDto,
    val publishedVersion: Int,
    val revision: Int,
    val contentType: ContentfulLinkDto,
    val locale: String,
)
