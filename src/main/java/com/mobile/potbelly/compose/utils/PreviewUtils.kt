/*
 * Wraps content in PotbellyUITheme for previews, using the system dark setting unless darkTheme is
 * given.
 */
package com.mobile.potbelly.compose.utils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.resources.PotbellyUITheme

@Composable
fun Preview(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    PotbellyUITheme(
        darkTheme,
        content = content
    )
}
