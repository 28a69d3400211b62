/*
 * Draws the bottom navigation bar as a Material 3 NavigationBar whose items are built from the
 * given NavigationItem list, with isSelected deciding each item's selected state, and adds a
 * preview with no items.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import com.mobile.potbelly.compose.resources.bottomAppBarElevation
import com.mobile.potbelly.compose.resources.bottomAppBarShadowBlurRadius
import com.mobile.potbelly.compose.resources.bottomAppBarBackground
import com.mobile.potbelly.compose.resources.bottomAppBarShadowOffsetY
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.extensions.customShadow
import com.mobile.potbelly.utils.nav.NavigationItem
import com.mobile.potbelly.utils.nav.ToNavigationBarItems

/**
 * The default modifier stacks a rectangular elevation shadow and a custom offset shadow, and a
 * caller that passes its own modifier replaces this whole chain, shadows included.
 */
@Composable
fun PotbellyBottomAppBar(navItems: List<NavigationItem>, isSelected: (NavigationItem) -> Boolean, modifier: Modifier = Modifier.fillMaxWidth()
    .wrapContentHeight()
    .fillMaxWidth()
    .shadow(
        elevation = bottomAppBarElevation,
        shape = RectangleShape
    )
    .customShadow(
        offsetY = bottomAppBarShadowOffsetY,
        blurRadius = bottomAppBarShadowBlurRadius
    )) {
    // The container colour comes from the shared colors palette instead of the NavigationBar
    // default.
    NavigationBar(modifier = modifier, containerColor = colors.bottomAppBarBackground) {
        ToNavigationBarItems(navItems, isSelected)
    }
}

@Composable
fun PreviewBottomBar() = Preview {
    // An empty list and an always-false predicate let the bar render with no items.
    PotbellyBottomAppBar(navItems = emptyList(), isSelected = { false })
}
