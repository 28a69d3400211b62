/*
 * Decodes a response holding required meta and a required address list.
 */
package app.locality

import kotlinx.serialization.Serializable

@Serializable
data class AddressResponseDto(
    val meta: MetaDto,
    val addresses: List<AddressDto>
)
