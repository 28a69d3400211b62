package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Every field is required; a payload missing any of them fails to decode.
 */
@Serializable(with = ReceivingUserDtoSerializer::class)
data class ReceivingUserDto(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val contactNumber: String
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, firstName: String?, lastName: String?, emailAddress: String?, contactNumber: String?) : this(
        firstName = run { checkFields(seen0, 15, ReceivingUserDtoSerializer.descriptor); firstName as String },
        lastName = lastName as String,
        emailAddress = emailAddress as String,
        contactNumber = contactNumber as String,
    )
}
