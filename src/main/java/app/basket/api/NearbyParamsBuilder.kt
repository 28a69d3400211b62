/*
 * Holds nearby-search values and, when invoked, appends them as lat, long, radius and limit query
 * parameters.
 */
package app.basket.api

import io.ktor.http.URLBuilder

internal class NearbyParamsBuilder(
    private val latitude: Float,
    private val longitude: Float,
    private val radius: Float,
    private val limit: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.parameters.append(name = "lat", value = "$latitude")
        builder.parameters.append(name = "long", value = "$longitude")
        builder.parameters.append(name = "radius", value = "$radius")
        // toUInt keeps the bits, so a negative limit such as -1 is sent as 4294967295.
        builder.parameters.append(name = "limit", value = "${limit.toUInt()}")
    }
}
