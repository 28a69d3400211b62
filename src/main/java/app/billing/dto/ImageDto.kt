/*
 * Carries an image record; groupName and isDefault are required, the rest default to null, and
 * convertToEntity hands all five fields, in order, to Image.
 */
package app.billing.dto

import app.billing.Image
import kotlinx.serialization.Serializable

@Serializable(with = ImageDtoSerializer::class)
data class ImageDto(
  val groupName: String,
  val description: String? = null,
  val isDefault: Boolean,
  val fileName: String? = null,
  val url: String? = null
) {
  /** The image as the app's domain holds it. */
  fun convertToEntity(): Image = Image(groupName, description, isDefault, fileName, url)
}
