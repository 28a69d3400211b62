/*
 * Composable app-bar navigation icons that load their drawables and localized content descriptions
 * from resources, so screen readers can announce them.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkGrey

@Composable
fun backNavigationIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.navigation_back_ada),
        tint = DarkGrey
    )
}

@Composable
fun closeNavigationIcon() {
    // Image applies no tint, so the close drawable keeps its own colours, unlike the back icon,
    // which is forced to DarkGrey.
    Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.close_ada)
    )
}
