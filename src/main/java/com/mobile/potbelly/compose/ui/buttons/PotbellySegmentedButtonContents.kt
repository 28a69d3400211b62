/*
 * Declares an empty composable that emits nothing when composed.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun emptySegmentedContent() {}
