package data.model.user

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * basketId defaults to null, while email and password must always be present.
 */
@Serializable(with = AuthenticateRequestDtoSerializer::class)
internal data class AuthenticateRequestDto(
    val email: String,
    val password: String,
    val basketId: String? = null
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, email: String?, password: String?, basketId: String?) : this(
        email = run { checkFields(seen0, 3, AuthenticateRequestDtoSerializer.descriptor); email as String },
        password = password as String,
        basketId = if (seen0 and 4 != 0) basketId else null,
    )
}
