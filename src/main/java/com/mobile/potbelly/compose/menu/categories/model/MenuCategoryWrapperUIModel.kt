/*
 * Holds one nullable MenuUIModel for the menu categories UI.
 */
package com.mobile.potbelly.compose.menu.categories.model

import com.mobile.potbelly.compose.menu.model.MenuUIModel

data class MenuCategoryWrapperUIModel(
    val menu: MenuUIModel?
)
