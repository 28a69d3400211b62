package contentful

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Every property is required, because none declares a default value.
 */
@Serializable(with = ContentfulFileDtoSerializer::class)
data class ContentfulFileDto(
    val url: String,
    val details: ContentfulFileDetailsDto,
    val fileName: String,
    val contentType: String
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, url: String?, details: ContentfulFileDetailsDto?, fileName: String?, contentType: String?) : this(
        url = run { checkFields(seen0, 15, ContentfulFileDtoSerializer.descriptor); url as String },
        details = details as ContentfulFileDetailsDto,
        fileName = fileName as String,
        contentType = contentType as String,
    )
}
