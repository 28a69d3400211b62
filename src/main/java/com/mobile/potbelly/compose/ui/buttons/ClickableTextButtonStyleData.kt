package com.mobile.potbelly.compose.ui.buttons

import com.mobile.potbelly.compose.resources.getBody2Bold
import com.mobile.potbelly.compose.resources.getDarkGrey
import h2.d_2
import h2.e_2
import o2.t_2
import s3.t0_2

/**
 * Defaults call the theme getters again for every instance built without arguments.
 */
data class ClickableTextButtonStyleData(
    val color: t_2 = getDarkGrey(),
    val textStyle: t0_2 = getBody2Bold(),
    val singleLine: Boolean = false,
    val contentAlignment: e_2 = d_2.d
)
