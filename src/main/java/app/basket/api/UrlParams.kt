package app.basket.api

import io.ktor.http.URLBuilder

// The query-parameter helpers the clients call inside their url { } blocks.

/** lat, long, radius (whole miles), limit and the calendar bounds of a nearby search. */
fun URLBuilder.radiusEventsUrl(lat: Float, lon: Float, radius: Float, limit: Int, calendarStart: String?, calendarEnd: String?) =
    RadiusEventsUrlBuilder(lat, lon, radius, limit, calendarStart, calendarEnd).invoke(this, this)

/** lat, long, limit and the calendar bounds of a delivering-to search. */
fun URLBuilder.nearbyEventsUrl(lat: Float, lon: Float, limit: Int, dates: String?, calendarType: String?) =
    NearbyEventsUrlBuilder(lat, lon, limit, calendarType, dates).invoke(this, this)

/** lat, long, radius and limit. */
fun URLBuilder.addNearbyParams(latitude: Float, longitude: Float, radius: Float, limit: Int) =
    NearbyParamsBuilder(latitude, longitude, radius, limit).invoke(this, this)

/** The available-times filter: the basket, and the first and last time wanted; empty values are left off. */
fun URLBuilder.availableTimesUrl(calendarType: String, fulfillment: String, times: String) {
    appendIfPresent("basketid", calendarType)
    appendIfPresent("starttime", fulfillment)
    appendIfPresent("endtime", times)
}

/** The calendar range, first and last day (yyyyMMdd); a missing bound is left off. */
fun URLBuilder.calendarsUrl(from: String?, to: String?) {
    appendIfPresent("from", from)
    appendIfPresent("to", to)
}

/** Whether the menu includes disabled items; null is sent as false. */
fun URLBuilder.featuredOnlyUrl(featuredOnly: Boolean?) = BooleanUrlParamSetter(featuredOnly, 4).invoke(this, this)

/** The loyalty card, its kind and how many transactions to list. */
fun URLBuilder.addUserPerkParams(cardNumber: String, kind: String, transactionLimit: Int) {
    addUserDetailParams(cardNumber, kind)
    parameters.append("transactionlimit", transactionLimit.toString())
}

/** The loyalty card and its kind. */
fun URLBuilder.addUserDetailParams(cardNumber: String, kind: String) {
    parameters.append("cardnumber", cardNumber)
    parameters.append("kind", kind)
}

private fun URLBuilder.appendIfPresent(name: String, value: String?) {
    if (!value.isNullOrEmpty()) parameters.append(name, value)
}
