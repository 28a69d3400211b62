/*
 * Pairs an image's byte size with its dimensions, nested inside ImageFile.
 */
package app.model

import app.checkout2.ImageDimensions

data class ImageDetails(
	val size: Int,
	val image: ImageDimensions
)
