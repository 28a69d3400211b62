/*
 * Holds a user's profile fields for UserDetailsDtoSerializer. Only firstName and emailAddress are
 * non-null, and only authToken has a default, null, which the serializer may omit when encoding.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = UserDetailsDtoSerializer::class)
data class UserDetailsDto (
    val authToken: String? = null,
    val firstName: String,
    val cardSuffix: String?,
    val emailAddress: String,
    val userGuid: String?,
    val lastName: String?,
    val phone: String?,
    val birthday: String?,
    val smsOptin: Boolean?,
    val emailOptin: Boolean?,
    val paytronixCard: String?,
    val pointBalance: String?,
    val isPerksAvailable: Boolean?,
    val isRedeemable: Boolean?
)
