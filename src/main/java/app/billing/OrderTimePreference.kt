package app.billing

/**
 * When an order is wanted: as soon as possible, or at a time chosen in advance. [value] is the
 * time mode the ordering API uses.
 */
enum class OrderTimePreference(val value: String) {
    ASAP("asap"),
    ADVANCE("advance"),
}
