/*
 * Adds lat, long, radius and limit query parameters to the first URLBuilder, with calendarstart
 * and calendarend added only when non-null.
 */
package app.basket.api

import io.ktor.http.URLBuilder

class RadiusEventsUrlBuilder(
    val lat: Float,
    val lon: Float,
    val radius: Float,
    val limit: Int,
    val calendarStart: String?,
    val calendarEnd: String?,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, planeUrl: URLBuilder) {
        url.parameters.let { parameters ->
            parameters.append("lat", lat.toString())
            parameters.append("long", lon.toString())
            // toInt truncates toward zero, so 2.9 becomes "2" and -2.9 becomes "-2".
            parameters.append("radius", radius.toInt().toString())
            // A negative limit wraps as unsigned, so -1 becomes 4294967295.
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
