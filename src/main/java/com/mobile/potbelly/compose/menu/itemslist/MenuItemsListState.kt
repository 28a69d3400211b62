/*
 * Bundles the Compose state holders and callbacks that a menu item list works with into one value.
 * Read-only State fields carry the categories, image path, list offset and saved scroll position,
 * while the MutableState fields let the receiver write back tab selection and scroll flags.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * The callback parameters default to no-op lambdas, so callers may leave them out, but every State
 * field has no default and must be supplied.
 */
data class MenuItemsListState(
    val menuCategoriesList: State<List<CategoryUIModel>>,
    val imagePath: State<String?>,
    val menuItemListOffset: State<Int>,
    val selectedCategoryTabIndex: MutableState<Int>,
    val scrollDrivenCategoryChange: MutableState<Boolean>,
    val shouldScrollList: State<Boolean>,
    val scrolledToTabIndex: MutableState<Int>,
    val onClickAddToOrder: (MenuProductUIModel, Boolean) -> Unit = { _, _ -> },
    val updateShouldScrollList: () -> Unit = { },
    val savedScrollIndex: State<Int?>,
    val savedScrollOffset: State<Int>,
    val shouldRestoreScrollPosition: State<Boolean?>,
    val onScrollPositionRestored: () -> Unit = { },
    val updateCurrentGridScrollPosition: (Int, Int) -> Unit = { _, _ -> },
)
