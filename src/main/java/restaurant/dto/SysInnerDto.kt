/*
 * Holds system metadata for a linked entry: three required strings (id, linkType, type) and
 * twenty-three nullable fields, two of them Int and the rest String. SysInnerDtoSerializer
 * requires every one of these keys to be present, even when its value is null.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = SysInnerDtoSerializer::class)
data class SysInnerDto(
    val id: String,
    val linkType: String,
    val type: String,
    val revision: Int?,
    val version: Int?,
    val createdAt: String?,
    val createdBy: String?,
    val updatedAt: String?,
    val updatedBy: String?,
    val deletedAt: String?,
    val locale: String?,
    val contentType: String?,
    val space: String?,
    val publishedCounter: String?,
    val publishedVersion: String?,
    val publishedBy: String?,
    val publishedAt: String?,
    val publishCounter: String?,
    val firstPublishedAt: String?,
    val archivedAt: String?,
    val archivedVersion: String?,
    val archivedBy: String?,
    val status: String?,
    val environment: String?,
    val organization: String?,
    val usagePeriod: String?
)
