/*
 * Carries system metadata as plain values: identifiers, revision and version counters, creation,
 * update, deletion, publish and archive stamps, locale, and optional space and environment
 * references. Only id, type, revision, createdAt, updatedAt and locale are non-null.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * Serialization goes through ImageSysDtoSerializer, not a generated serializer.
 */
@Serializable(with = ImageSysDtoSerializer::class)
data class ImageSysDto(
    val id: String,
    val linkType: String?,
    val type: String,
    val revision: Int,
    val version: Int?,
    val createdAt: String,
    val createdBy: String?,
    val updatedAt: String,
    val updatedBy: String?,
    val deletedAt: String?,
    val locale: String,
    val contentType: String?,
    val space: SpaceDto?,
    val publishedCounter: Int?,
    val publishedVersion: Int?,
    val publishedBy: String?,
    val publishedAt: String?,
    val publishCounter: Int?,
    val firstPublishedAt: String?,
    val archivedAt: String?,
    val archivedVersion: Int?,
    val archivedBy: String?,
    val status: String?,
    val environment: EnvironmentDto?,
    val organization: String?,
    val usagePeriod: String?,
) {
    companion object
}
