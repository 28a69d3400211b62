/*
 * Describes an image file by name, content type, URL and details; both upload fields may be null.
 */
package app.checkout2

data class ImageFile(
        val fileName: String,
        val contentType: String,
        val url: String,
        val upload: String?,
        val uploadFrom: String?,
        val details: ImageDetails
)
