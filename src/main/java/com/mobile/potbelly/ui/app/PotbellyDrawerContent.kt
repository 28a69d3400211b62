/*
 * Turns navigation items into drawer entries and gives an empty preview.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.utils.nav.NavigationItem
import com.mobile.potbelly.utils.nav.toNavigationDrawerItems

@Composable
fun PotbellyDrawerContent(navItems: List<NavigationItem>) {
    // The lambda returns false for every item, whereas the bar and rail take a predicate from the
    // caller.
    navItems.toNavigationDrawerItems { false }
}

@Composable
fun DrawerPreview() = Preview {
   PotbellyDrawerContent(navItems = emptyList())
}
