/*
 * Holds a loyalty balance as a quantity, unit and label; rewardThreshold may be null.
 */
package app.checkout2

data class LoyaltyBalance(

        val quantity: Double,

        val unit: String,

        val label: String,

        val rewardThreshold: Double?
)
