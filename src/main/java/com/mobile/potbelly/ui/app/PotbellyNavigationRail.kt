/*
 * Lays out navigation items in a Material 3 NavigationRail, with selection from the caller's
 * predicate, and gives an empty preview.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.utils.nav.NavigationItem
import com.mobile.potbelly.utils.nav.toNavigationRailItems

@Composable
fun PotbellyNavigationRail(navItems: List<NavigationItem>, isSelected: (NavigationItem) -> Boolean) {
    NavigationRail {
        // The items are emitted inside the rail's content lambda, so they follow its column
        // layout.
        navItems.toNavigationRailItems(isSelected = isSelected)
    }
}

@Composable
fun PreviewNavRail() = Preview {
    PotbellyNavigationRail(navItems = emptyList(), isSelected = { false })
}
