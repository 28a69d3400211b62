/*
 * Serializable system metadata block in which id, type, revision, locale and the created and
 * updated times are required, while the version, publish, archive, deletion, content type, space,
 * environment and organization fields are nullable.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps stay as raw strings, so decoding does no date parsing or validation.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.SysDto")
data class SysDto(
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
    val contentType: ContentTypeDto?,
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
    val usagePeriod: String?
)
