/*
 * Contract for loading a restaurant's menu and exposing the results as read-only state flows;
 * requestMenuInformation fills them, and the update functions let callers set each flow directly.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import kotlinx.coroutines.flow.StateFlow
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

interface MenuDelegate {
    var imagePath: StateFlow<String>
    var unfilteredMenuCategoriesList: StateFlow<List<CategoryUIModel>>
    var menuCategoriesList: StateFlow<List<CategoryUIModel>>
    var failedToLoadMenu: StateFlow<Boolean>

    suspend fun requestMenuInformation(
        vendorId: RestaurantId,
        isCateringMenu: Boolean,
        onRetryApiCall: () -> Unit,
        onLoadingUpdate: (Boolean) -> Unit
    )

    fun updateImagePath(imagePath: String)

    /**
     * Null is accepted, and MenuDelegateImpl stores it as an empty list.
     */
    fun updateUnfilteredMenuCategoryList(categories: List<CategoryUIModel>?)

    fun updateMenuCategoryList(categories: List<CategoryUIModel>?)

    fun updateFailedToLoadMenu(failed: Boolean)
}
