/*
 * Draws a dark grey close icon whose accessibility label comes from a string resource.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.darkGrey

@Composable
internal fun renderCloseButton() {
    // The second positional argument is the icon's content description, which screen readers
    // announce.
    Icon(
        Icons.Filled.Close,
        stringResource(R.string.close_ada),
        tint = darkGrey,
    )
}
