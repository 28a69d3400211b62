/*
 * Holds one user's profile, loyalty coin and tier figures, and access tokens as a value type with
 * generated equality and copy.
 */
package app.entity

/**
 * Only annualCoinBalance has a default, an empty string, so callers may leave it out; every other
 * field must be passed.
 */
data class User(
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String,
    val contactNumber: String?,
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
)
