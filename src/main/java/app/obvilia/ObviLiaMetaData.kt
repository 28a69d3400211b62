/*
 * Serializable metadata pairing an option string with an ObviLiaProduct, and either may be null.
 */
package app.obvilia

import kotlinx.serialization.Serializable

@Serializable
data class ObviLiaMetaData(
    val option: String?,
    val product: ObviLiaProduct?
)
