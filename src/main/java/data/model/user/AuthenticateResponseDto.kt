/*
 * Maps the JSON object returned by an authentication call onto a kotlinx.serialization data class,
 * with each wire key renamed through @SerialName. Scalar account fields decode into typed
 * properties. Every nested collection, such as orders, billing accounts, addresses, favourites,
 * rewards and coin expirations, stays a list of raw JsonElement values. Properties with a default
 * allow their key to be missing, while the rest make decoding fail when their key is absent.
 */
package data.model.user

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With the default Json settings, a nullable property that has no default, such as birthday or
 * smsOptin, still needs its key, although the value may be null. A missing firstname gives an
 * empty string, but an explicit null gives null. The key id is decoded through UserDto's
 * serializer, not as a string.
 */
@Serializable
internal data class AuthenticateResponseDto(
  @SerialName("authtoken")
  val token: String? = null,
  @SerialName("id")
  val user: UserDto? = null,
  @SerialName("firstname")
  val firstName: String? = "",
  @SerialName("lastname")
  val lastName: String? = "",
  @SerialName("email")
  val emailAddress: String,
  @SerialName("phonenumber")
  val contactNumber: String? = "",
  @SerialName("coins")
  val coinBalance: String,
  @SerialName("paytronixCardNumber")
  val paytronixCard: String,
  @SerialName("paytronixAccessToken")
  val paytronixAccessToken: String,
  @SerialName("paytronixRefreshToken")
  val paytronixRefreshToken: String,
  @SerialName("paytronixExpiration")
  val paytronixExpiration: Int,
  @SerialName("ololoyaltyaccessToken")
  val oloAccessToken: String,
  @SerialName("birthdate")
  val birthday: String?,
  @SerialName("smsOptIn")
  val smsOptin: Boolean?,
  @SerialName("emailOptIn")
  val emailOptin: Boolean,
  @SerialName("balance")
  val accountBalance: Float,
  @SerialName("tlName")
  val currentTierLevelName: String?,
  @SerialName("ntCoinsLabel")
  val nextTierCoinLabel: String?,
  @SerialName("ntlName")
  val nextTierLevelName: String?,
  @SerialName("pointsPerSpend")
  val coinsPerSpend: String?,
  @SerialName("annualCoinBalance")
  val annualCoinBalance: String = "",
  @SerialName("orders")
  val recentOrders: List<JsonElement?>? = null,
  @SerialName("billingaccounts")
  val billingAccounts: List<JsonElement?> = emptyList(),
  @SerialName("deliveryaddresses")
  val deliveryAddresses: List<JsonElement?>? = null,
  @SerialName("favelocs")
  val faveLocations: List<JsonElement?>? = null,
  @SerialName("qualifyingRewards")
  val qualifyingRewards: List<JsonElement?>? = null,
  @SerialName("coinExpirations")
  val coinExpirations: List<JsonElement?> = emptyList(),
  @SerialName("notificationStatuses")
  val notificationSettings: List<JsonElement?>? = null
)
