package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SysDto(public val id: String, public val linkType: String?, public val type: String, public val revision: Int, public val version: Int?, public val createdAt: String, public val createdBy: String?, public val updatedAt: String, public val updatedBy: String?, public val deletedAt: String?, public val locale: String, public val contentType: ContentTypeDto?, public val space: SpaceDto?, public val publishedCounter: Int?, public val publishedVersion: Int?, public val publishedBy: String?, public val publishedAt: String?, public val publishCounter: Int?, public val firstPublishedAt: String?, public val archivedAt: String?, public val archivedVersion: Int?, public val archivedBy: String?, public val status: String?, public val environment: EnvironmentDto?, public val organization: String?, public val usagePeriod: String?) {
    public companion object {
    }
}
