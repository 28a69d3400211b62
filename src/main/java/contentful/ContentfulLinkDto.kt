/*
 * Link reference whose sys block and flat type, linkType and id fields are all optional.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulLinkDtoSerializer::class)
data class ContentfulLinkDto (
	val sys: ContentfulLinkSysDto? = null,
	val type: String? = null,
	val linkType: String? = null,
	val id: String? = null
)
