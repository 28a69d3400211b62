package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * details has no default, so decoding fails without it, unlike upload and uploadFrom.
 */
@Serializable
data class ImageFileDto(
    val fileName: String,
    val contentType: String,
    val url: String,
    val upload: String? = null,
    val uploadFrom: String? = null,
    val details: ImageDetailsDto,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, fileName: String?, contentType: String?, url: String?, upload: String?, uploadFrom: String?, details: ImageDetailsDto?) : this(
        fileName = run { checkFields(seen0, 39, ImageFileDtoSerializer.descriptor); fileName as String },
        contentType = contentType as String,
        url = url as String,
        upload = if (seen0 and 8 != 0) upload else null,
        uploadFrom = if (seen0 and 16 != 0) uploadFrom else null,
        details = details as ImageDetailsDto,
    )
}
