/*
 * Pairs an integer size with the ImageDimensions of one image.
 */
package app.checkout2

data class ImageDetails(
        val size: Int,
        val image: ImageDimensions
)
