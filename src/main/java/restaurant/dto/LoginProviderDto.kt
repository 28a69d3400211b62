package restaurant.dto

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * All three fields are required strings. The empty companion gives a receiver for extension
 * members.
 */
@Serializable(with = LoginProviderDtoSerializer::class)
data class LoginProviderDto(
    val name: String,
    val provider: String,
    val type: String,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, name: String?, provider: String?, type: String?) : this(
        name = run { checkFields(seen0, 7, LoginProviderDtoSerializer.descriptor); name as String },
        provider = provider as String,
        type = type as String,
    )

    companion object
}
