package data.model.user

import kotlinx.serialization.Serializable

/** One entry of the user's coins history: the coins earned and redeemed on a date and the balance after it. */
@Serializable
data class CoinHistory(
    val date: String,
    val pointsEarned: Int,
    val pointsRedeemed: Int,
    val expirationDate: String? = null,
    val pointsBalance: Int? = null,
    val description: String? = null,
)
