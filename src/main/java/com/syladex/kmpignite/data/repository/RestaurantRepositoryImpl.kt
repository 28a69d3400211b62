package com.syladex.kmpignite.data.repository

/**
 * Declared val rather than const, so callers read these values instead of inlining copies.
 */
val NO_SUITABLE_RESTAURANT_FOUND_ALERT = "No suitable delivery restaurant found"
val NO_DELIVERY_SERVICES_AVAILABLE_TOAST = "No delivery services are available at this time"
