package app.catalog

/**
 * Pairs whether delivery is possible with an optional explanatory message.
 */
data class DeliveryCapability(val canDeliver: Boolean, val message: String?){}
