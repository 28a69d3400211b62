/*
 * Holds a geometry type string and nested coordinate lists, both optional.
 */
package app.locality

import kotlinx.serialization.Serializable

@Serializable
data class GeometryDto(
    val type: String? = null,
    val coordinates: List<List<Double>>? = null
)
