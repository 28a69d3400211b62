/*
 * Holds a file's size and image details. The seen0 constructor lets a serializer build it from
 * decoded, possibly missing values.
 */
package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ContentfulFileDetailsDtoSerializer::class)
data class ContentfulFileDetailsDto(
    val size: Int,
    val image: ContentfulImageDetailsDto,
    ) {
    // Used by the serializer; fails when a required element was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, size: Int, image: ContentfulImageDetailsDto?) : this(
        size,
        run {
            // Mask 3 covers bits 0 and 1, size and image. Example: seen0 = 2, image only, gives 2
            // and 3 = 2, so this throws.
            if (3 != (seen0 and 3)) {
                throwMissingFieldException(seen0, 3, ContentfulFileDetailsDtoSerializer.descriptor)
            }
            image!!
        },
    )

    companion object
}
