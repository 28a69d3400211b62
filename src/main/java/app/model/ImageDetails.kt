package app.model

/**
 * Nested in ImageFile as details, pairing a size with an image value.
 */
data class ImageDetails(
	val size: Int,
	val image: RewardStateSupplier
)
