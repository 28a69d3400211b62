/*
 * Draws the crown logo image with a description from string resources, a semantics block and a
 * fixed test tag for UI tests.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.mobile.potbelly.compose.R
import p3.b0_2

@Composable
fun PerksLogoImage() {
    Image(
        painter = painterResource(id = R.drawable.perks_crown),
        contentDescription = stringResource(id = R.string.potbelly_perks_logo_ada),
        modifier = Modifier
            .semantics { b0_2.c(this) }
            .testTag("crown_image")
    )
}
