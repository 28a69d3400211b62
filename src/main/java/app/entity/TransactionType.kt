package app.entity

/** What a coins-history entry records: coins earned, redeemed or expired, or none of these. */
enum class TransactionType {
    COINS_EARNED,
    COINS_REDEEMED,
    COINS_EXPIRED,
    UNKNOWN,
}
