/*
 * Holds a page's optional type, required in-app location and extra data list, handled by
 * DynamicYieldPageSerializer.
 */
package app.gartatix

import kotlinx.serialization.Serializable

@Serializable(with = DynamicYieldPageSerializer::class)
data class DynamicYieldPage(
    val pageType: Int? = null,
    val inAppLocation: String,

    val additionalData: List<@Serializable(with = NullableAnySerializer::class) Any?> = emptyList()
)
