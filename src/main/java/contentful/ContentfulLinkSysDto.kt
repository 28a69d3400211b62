/*
 * Inner sys block of a link, with type, linkType and id all required.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulLinkSysDtoSerializer::class)
data class ContentfulLinkSysDto(
	val type: String,
	val linkType: String,
	val id: String
)
