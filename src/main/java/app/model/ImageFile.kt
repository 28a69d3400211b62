/*
 * Describes one stored image: name, content type, URL, upload fields, details.
 */
package app.model

data class ImageFile(
	val fileName: String,
	val contentType: String,
	val url: String,
	val upload: String?,
	val uploadFrom: String?,
	val details: ImageDetails
)
