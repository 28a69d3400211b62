package data.model.user

import kotlinx.serialization.Serializable

/**
 * faves has no default, so it must be present; an empty list passes.
 */
@Serializable
data class FavesDto(
    val faves: List<FaveDto>
)
