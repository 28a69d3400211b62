/*
 * Declares LabelDto, a key/value string pair encoded by LabelDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = LabelDtoSerializer::class)
data class LabelDto(
    val key: String,
    val value: String
) {
    companion object
}
