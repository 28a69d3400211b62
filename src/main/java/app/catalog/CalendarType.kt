package app.catalog

/**
 * The kind of a restaurant calendar, with the type value the ordering API gives it.
 */
enum class CalendarType(val value: String) {
    BUSINESS("business"),
    IN_SHOP("pickup"),
    CURBSIDE("curbside"),
    DRIVE_THRU("drivethru"),
    DELIVERY("delivery"),
    DISPATCH("dispatch"),
}
