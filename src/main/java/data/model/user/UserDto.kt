package data.model.user

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    val firstName: String? = "",
    val lastName: String? = "",
    val emailAddress: String,
    val contactNumber: String? = "",
    val coinBalance: String,
    val paytronixCard: String,
    val paytronixAccessToken: String,
    val paytronixRefreshToken: String,
    val paytronixExpiration: Int,
    val oloAccessToken: String,
    val birthday: String?,
    val smsOptin: Boolean?,
    val emailOptin: Boolean,
    val accountBalance: Float,
    val currentTierLevelName: String?,
    val nextTierCoinLabel: String?,
    val nextTierLevelName: String?,
    val coinsPerSpend: String?,
    val annualCoinBalance: String = "",
    val recentOrders: List<OrderDto>? = null,
    val billingAccounts: List<BillingAccountDto> = emptyList(),
    val deliveryAddresses: List<DeliveryAddressDto>? = null,
    val faveLocations: List<FaveLocationDto>? = null,
    val qualifyingRewards: List<@Contextual Any> ? = null,
    val coinExpirations: List<@Contextual Any> = emptyList(),
    val notificationSettings: List<@Contextual Any>? = null,
)
