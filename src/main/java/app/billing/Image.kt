/*
 * Describes one image with optional group, description, file name and URL.
 */
package app.billing

data class Image(
    val groupName: String?,
    val description: String?,
    val isDefault: Boolean,
    val fileName: String?,
    val url: String?
)
