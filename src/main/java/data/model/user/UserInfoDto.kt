package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sign-up request: the new user's details as the register call sends them, lowercase keys. */
@Serializable
data class UserInfoDto(
    @SerialName("firstname") val firstName: String,
    @SerialName("lastname") val lastName: String,
    @SerialName("emailaddress") val emailAddress: String,
    val password: String? = null,
    @SerialName("authtoken") val authToken: String? = null,
    @SerialName("contactnumber") val contactNumber: String,
    @SerialName("smsoptin") val smsOptIn: Boolean,
    @SerialName("emailoptin") val emailOptIn: Boolean,
    val birthday: String? = null,
    @SerialName("basketid") val basketId: String? = null,
)
