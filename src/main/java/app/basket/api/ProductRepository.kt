package app.basket.api

import app.model.product.MenuItemLabelDto
import app.model.product.OptionGroupsDto

/** The product and option calls of the ordering API; [ProductApi] makes them. */
interface ProductRepository {
    suspend fun fetchMenuItemLabel(): Result<MenuItemLabelDto>
    suspend fun fetchOptionGroups(optionId: Long, thumbSize: Boolean?): Result<OptionGroupsDto>
    suspend fun fetchModifiers(productId: Long, thumbSize: Boolean?, isRetail: Boolean?): Result<OptionGroupsDto>
    suspend fun fetchProductOptions(productId: Long, thumbSize: Boolean?): Result<OptionGroupsDto>
}
