/*
 * Holds what a navigation bar entry needs: its route, click handler, selected and unselected
 * icons, label and enabled flag.
 */
package com.mobile.potbelly.utils.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class NavigationItem(
    val route: Any,
    val onClick: (Any) -> Unit,
    val selectedIcon: @Composable () -> Unit,
    val unselectedIcon: @Composable () -> Unit,
    val label: @Composable () -> Unit,
    val modifier: Modifier = Modifier,
    val enabled: Boolean = true,
)
