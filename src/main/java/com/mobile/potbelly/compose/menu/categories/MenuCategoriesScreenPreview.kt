/*
 * Renders MenuCategoriesScreen with the menuCategoriesScreenStatePreview state and no other setup.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.Composable

@Composable
fun MenuRenderPreview() {
    MenuCategoriesScreen(menuCategoriesScreenStatePreview)
}
