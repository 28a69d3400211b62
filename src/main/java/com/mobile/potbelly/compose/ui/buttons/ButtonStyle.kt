package com.mobile.potbelly.compose.ui.buttons

import com.mobile.potbelly.compose.resources.getButtonText
import com.mobile.potbelly.compose.resources.getRoundedCTAShape
import l0.m1_2
import s3.t0_2
import t0.f_2

/**
 * Default expressions run per construction, so each default-built instance calls these getters.
 */
data class ButtonStyle(
    val textStyle: t0_2 = getButtonText(),
    val shape: f_2 = getRoundedCTAShape(),
    val internalPadding: m1_2? = null
)
