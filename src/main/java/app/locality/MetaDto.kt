/*
 * Carries an optional integer code; absent keys decode to null.
 */
package app.locality

import kotlinx.serialization.Serializable

@Serializable
data class MetaDto(
    val code: Int? = null
)
