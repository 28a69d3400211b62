package app.catalog

/**
 * Which orders a restaurant's custom field applies to, as the ordering API names it in
 * "qualificationcriteria"; [value] is the API's text.
 */
enum class QualificationCriteria(val value: String) {
    ALL_ORDERS("AllOrders"),
    DELIVERY_ONLY("DeliveryOnly"),
    CURBSIDE_ONLY("CurbsideOnly"),
    DINE_IN_ONLY("DineInOnly"),
    DRIVE_THRU_ONLY("DriveThruOnly");

    companion object {
        /** The criteria the API's text names (case ignored), or null for any other text. */
        fun fromValue(value: String?): QualificationCriteria? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
