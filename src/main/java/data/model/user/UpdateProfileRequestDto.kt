package data.model.user

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Only the first two properties are required; every other one defaults to null.
 */
@Serializable(with = UpdateProfileRequestDtoSerializer::class)
internal data class UpdateProfileRequestDto(
    val paytronixToken: String,
    val paytronixCard: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val smsOptin: Boolean? = null,
    val emailOptin: Boolean? = null,
    val password: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, paytronixToken: String?, paytronixCard: String?, firstName: String?, lastName: String?, email: String?, phone: String?, birthday: String?, smsOptin: Boolean?, emailOptin: Boolean?, password: String?) : this(
        paytronixToken = run { checkFields(seen0, 3, UpdateProfileRequestDtoSerializer.descriptor); paytronixToken as String },
        paytronixCard = paytronixCard as String,
        firstName = if (seen0 and 4 != 0) firstName else null,
        lastName = if (seen0 and 8 != 0) lastName else null,
        email = if (seen0 and 16 != 0) email else null,
        phone = if (seen0 and 32 != 0) phone else null,
        birthday = if (seen0 and 64 != 0) birthday else null,
        smsOptin = if (seen0 and 128 != 0) smsOptin else null,
        emailOptin = if (seen0 and 256 != 0) emailOptin else null,
        password = if (seen0 and 512 != 0) password else null,
    )
}
