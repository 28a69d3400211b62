/*
 * Semantics block for the plus button that passes its captured description and the receiver to
 * b0_2.h.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import p3.b0_2

internal class LevelsButtonsPlusContentDescription(private val plusContentDescription: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit = b0_2.h(plusContentDescription, semantics)
}
