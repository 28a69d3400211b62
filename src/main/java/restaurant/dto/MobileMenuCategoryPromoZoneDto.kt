/*
 * Serializable promo zone holding a headline, body copy, button text, URL, product and category
 * ids, store ids and menus, and every one of these fields is nullable.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
data class MobileMenuCategoryPromoZoneDto(
    val sys: SysDto?,
    val image: ImageDto?,
    val headline: String?,
    val subBodyCopy: String?,
    val subBodyUrl: String?,
    val buttonText: String?,
    val buttonUrl: String?,
    val buttonProductId: String?,
    val buttonCategoryId: String?,
    val storeIds: List<String>?,
    val menu: List<MenuDto>?
)
