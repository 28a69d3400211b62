/*
 * Carries one disclaimer text with an optional code, name and images, and DisclaimerDtoSerializer
 * reads and writes it. That serializer takes the image list serializer from slot 3 of the
 * companion's table; slots 0 to 2 are null.
 */
package restaurant.dto

import app.billing.dto.ImageDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DisclaimerDtoSerializer::class)
data class DisclaimerDto(
    val code: String? = null,
    val name: String? = null,
    val disclaimer: String,
    val images: List<ImageDto>? = null,
) {
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(
                null,
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ImageDto.serializer()) },
            )
    }
}
