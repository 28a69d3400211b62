package data.model.user

import kotlinx.serialization.Serializable

/** A reward offered for coins in the user's perk info: its code, label, coin price and how many coins are still needed. */
@Serializable
data class Offer(
    val code: String,
    val label: String,
    val price: Int,
    val coinsRemaining: Int,
    val activePromoName: String? = null,
)
