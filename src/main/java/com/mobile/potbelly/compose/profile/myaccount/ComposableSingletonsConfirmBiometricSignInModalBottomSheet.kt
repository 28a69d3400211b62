package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.Composable
import com.bumptech.glide.d_2
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.darkGrey
import k5.e_2
import app.ui4.e4

/**
 * Same icon, label and tint as renderCloseButton; change both together.
 */
@Composable
internal fun renderConfirmCloseButton() {
    e4.b(
        d_2.w(),
        e_2.T(R.string.close_ada),
        tint = darkGrey,
    )
}
