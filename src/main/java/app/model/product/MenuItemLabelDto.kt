/*
 * Decodes a menu item label; every field may be absent and then becomes null.
 */
package app.model.product

import app.billing.dto.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuItemLabelDto(
    val name: String? = null,
    val code: String? = null,
    val images: List<ImageDto>? = null,
) {
    companion object
}
