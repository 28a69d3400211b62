/*
 * Holds one transaction: its two dates as nullable strings and its earned, redeemed and balance
 * coin amounts as Float.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = UserTransactionDtoSerializer::class)
data class UserTransactionDto(
    val date: String?,
    val coinsEarned: Float,
    val coinsRedeemed: Float,
    val expirationDate: String?,
    val coinBalance: Float
) {
    companion object {

    }
}
