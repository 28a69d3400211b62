/*
 * Shows the close icon with an accessibility label from string resources, tinted by Material's
 * default content color because no tint is passed.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R

@Composable
fun CloseIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.close_ada)
    )
}
