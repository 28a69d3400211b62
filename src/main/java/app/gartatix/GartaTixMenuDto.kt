/*
 * Five nullable, default-free fields; GartaTixMenuDtoSerializer writes every one and requires each
 * key even when null.
 */
package app.gartatix

import kotlinx.serialization.Serializable

@Serializable(with = GartaTixMenuDtoSerializer::class)
data class GartaTixMenuDto(
    val variationId: String?,
    val header: String?,
    val decisionId: String?,
    val products: List<@Serializable(with = NullableAnySerializer::class) Any?>?,
    val slots: List<SlotsDto?>?,
)
