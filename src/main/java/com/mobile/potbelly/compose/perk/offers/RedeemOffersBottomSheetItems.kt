/*
 * Provides a 20 dp dark-grey close icon as a composable lambda value, usable in any @Composable ()
 * -> Unit slot.
 */
package com.mobile.potbelly.compose.perk.offers

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkGrey

/**
 * The content description comes from a string resource so screen readers announce the icon. The
 * icon has no click handler, so the caller must supply one.
 */
val redeemOffersCloseItem: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.close_ada),
        modifier = Modifier.size(20.dp),
        tint = DarkGrey,
    )
}
