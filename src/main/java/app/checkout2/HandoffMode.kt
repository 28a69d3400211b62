package app.checkout2

/**
 * How an order is handed to the customer, with the value the ordering API uses for it in
 * delivery modes, handoff modes and order address types.
 */
enum class HandoffMode(val value: String) {
    PICKUP("pickup"),
    CURBSIDE("curbside"),
    DRIVE_THRU("drivethru"),
    DINE_IN("dinein"),
    DELIVERY("delivery"),
    DISPATCH("dispatch");

    companion object {
        /** The mode whose API value matches [value], ignoring case; an unknown value is pickup. */
        fun fromValue(value: String): HandoffMode =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: PICKUP

        /** The mode an order's address type names (the same values as delivery modes). */
        fun getModeFromAddressType(addressType: String): HandoffMode = fromValue(addressType)
    }
}

/** The basket's and order's delivery mode is the handoff mode under the name the API gives it. */
typealias DeliveryMode = HandoffMode
