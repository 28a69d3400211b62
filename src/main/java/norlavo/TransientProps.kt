/*
 * Holds a duration and a transient bitmapRendering value, null by default.
 */
package norlavo

internal data class TransientProps(
    @Transient var bitmapRendering: RewardSelectionSupplier? = null,
    val duration: Long = 0L,
)
