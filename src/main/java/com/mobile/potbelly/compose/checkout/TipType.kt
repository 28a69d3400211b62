package com.mobile.potbelly.compose.checkout

/**
 * Represents the types of tip amounts available during checkout.
 * The [percentage] property represents the decimal value of percentage, for example
 * an input of 0.1 is equal to 10%.
 */
enum class TipType(val percentage: Double?) {
    NONE(0.toDouble()),
    TEN_PERCENT(0.10),
    FIFTEEN_PERCENT(0.15),
    TWENTY_PERCENT(0.20),
    /**
     * Only OTHER has no fixed fraction; NONE uses 0.0 rather than null.
     */
    OTHER(null);
}
