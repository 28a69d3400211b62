/*
 * Three nullable fields, two ids and a personalized menu list, read and written by
 * GartaTixResponseSerializer.
 */
package app.gartatix

import kotlinx.serialization.Serializable

@Serializable(with = GartaTixResponseSerializer::class)
data class GartaTixResponse(
    val dynamicYieldUserId: String?,
    val dynamicYieldSessionId: String?,
    val personalizedMenu: List<GartaTixMenuDto?>?
)
