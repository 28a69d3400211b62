/*
 * Appends lat, long and limit query parameters to the first URLBuilder, plus calendarstart and
 * calendarend only when they are non-null.
 */
package app.basket.api

import io.ktor.http.URLBuilder

class NearbyEventsUrlBuilder(
    val lat: Float,
    val lon: Float,
    val limit: Int,
    val calendarStart: String?,
    val calendarEnd: String?,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, planeUrl: URLBuilder) {
        url.parameters.let { parameters ->
            parameters.append("lat", lat.toString())
            parameters.append("long", lon.toString())
            // toUInt wraps negatives, so a limit of -1 is sent as 4294967295.
            parameters.append("limit", limit.toUInt().toString())
            if (calendarStart != null) {
                parameters.append("calendarstart", calendarStart)
            }
            if (calendarEnd != null) {
                parameters.append("calendarend", calendarEnd)
            }
        }
    }
}
