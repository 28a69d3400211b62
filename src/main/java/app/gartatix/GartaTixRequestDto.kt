/*
 * Request fields: two required ids, optional restaurantId and userTime, deviceType defaulting to
 * 1, and a required DynamicYieldPage.
 */
package app.gartatix

import kotlinx.serialization.Serializable

@Serializable(with = GartaTixRequestDtoSerializer::class)
data class GartaTixRequestDto(
    val dynamicYieldUserId: String,
    val dynamicYieldSessionId: String,

    val restaurantId: ULong? = null,
    val userTime: String? = null,
    val deviceType: Int? = 1,
    val dynamicYieldPage: DynamicYieldPage
)
