package com.mobile.potbelly.utils.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import com.mobile.potbelly.utils.window.DevicePosture

/**
 * How the top-level destinations are shown: a bottom bar, a rail at the side, or a drawer.
 */
enum class NavigationType {
    BOTTOM_NAVIGATION,
    NAVIGATION_RAIL,
    MODAL_NAVIGATION,
    PERMANENT_NAVIGATION_DRAWER,
}

/**
 * Compact width keeps the bottom bar and medium width a rail. Expanded width shows a permanent
 * drawer, except a half-open book posture (rail) and a hinge that splits the screen (a modal
 * drawer, which does not sit across the hinge).
 */
fun WindowWidthSizeClass.toNavigationType(devicePosture: DevicePosture): NavigationType = when (this) {
    WindowWidthSizeClass.Medium -> NavigationType.NAVIGATION_RAIL
    WindowWidthSizeClass.Expanded -> when (devicePosture) {
        is DevicePosture.BookPosture -> NavigationType.NAVIGATION_RAIL
        is DevicePosture.Separating -> NavigationType.MODAL_NAVIGATION
        else -> NavigationType.PERMANENT_NAVIGATION_DRAWER
    }
    else -> NavigationType.BOTTOM_NAVIGATION
}

/**
 * One bar item per navigation item; a tap hands the item to its own onClick.
 */
@Composable
fun RowScope.ToNavigationBarItems(items: List<NavigationItem>, isSelected: (NavigationItem) -> Boolean) {
    items.forEach { item ->
        val selected = isSelected(item)
        NavigationBarItem(
            selected = selected,
            onClick = { item.onClick(item) },
            icon = if (selected) item.selectedIcon else item.unselectedIcon,
            modifier = item.modifier,
            enabled = item.enabled,
            label = item.label,
        )
    }
}

@Composable
fun List<NavigationItem>.toNavigationRailItems(isSelected: (NavigationItem) -> Boolean) {
    forEach { item ->
        val selected = isSelected(item)
        NavigationRailItem(
            selected = selected,
            onClick = { item.onClick(item) },
            icon = if (selected) item.selectedIcon else item.unselectedIcon,
            modifier = item.modifier,
            enabled = item.enabled,
            label = item.label,
        )
    }
}

@Composable
fun List<NavigationItem>.toNavigationDrawerItems(isSelected: (NavigationItem) -> Boolean) {
    forEach { item ->
        val selected = isSelected(item)
        NavigationDrawerItem(
            label = item.label,
            selected = selected,
            onClick = { item.onClick(item) },
            icon = if (selected) item.selectedIcon else item.unselectedIcon,
            modifier = item.modifier,
        )
    }
}
