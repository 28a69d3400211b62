package order

/**
 * The state of a dispatched delivery as the ordering API's delivery status reports it; [value] is the
 * text the API sends.
 */
enum class DeliveryMode(val value: String) {
    PENDING("Pending"),
    ACCEPTED("Accepted"),
    PICKUP_IN_PROGRESS("PickupInProgress"),
    ON_THE_WAY("OnTheWay"),
    DELIVERED("Delivered"),
    CANCELED("Canceled"),
}
