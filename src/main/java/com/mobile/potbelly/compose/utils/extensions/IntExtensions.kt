package com.mobile.potbelly.compose.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

// Size in sp that ignores the user's font scale
@Composable
internal fun getNonScaledSp(number: Int) = (number / LocalDensity.current.fontScale).sp
