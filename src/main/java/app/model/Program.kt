/*
 * Holds one program's tier, point and option values as a plain data class; balances and tier
 * counts are kept as text, and only orderBy is numeric.
 */
package app.model

/**
 * Six fields are nullable, while itemConfigs is required and, as an ArrayList, can be changed
 * after construction.
 */
data class Program(
    val programType: String,
    val programCode: String,
    val label: String,
    val tierLabel: String,
    val nextTierCoinLabel: String,
    val coinsToNextTierLevel: String?,
    val nextTierLevelName: String?,
    val pointPerSpend: String,
    val currentPointBalance: String,
    val annualPointBalance: String,
    val orderBy: Int,
    val itemConfigs: ArrayList<Any>,
    val paymentMethodTypes: List<Any>?,
    val shippingOptions: List<Any>?,
    val cardTypes: List<Any>?,
    val currency: String?
)
