package data.model.user

import kotlinx.serialization.Serializable

/**
 * cardBalances has no default, so input must carry it, though it may be empty.
 */
@Serializable
data class GiftCardBalancesDto(
    val cardBalances: List<GiftCardBalanceDto>,
)
