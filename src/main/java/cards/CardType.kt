package cards

/** The brand of a saved card, under the name the ordering API gives it and the screens show. */
enum class CardType(val displayName: String) {
    VISA("Visa"),
    MASTER_CARD("Mastercard"),
    AMERICAN_EXPRESS("Amex"),
    DISCOVER("Discover");

    companion object {
        /** The brand named [name] (case ignored), or null for a name that is no brand here. */
        fun fromDisplayName(name: String?): CardType? =
            entries.firstOrNull { it.displayName.equals(name, ignoreCase = true) }
    }
}
