/*
 * Semantics block for the selected option's text that passes that text and the receiver to b0_2.h.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import p3.b0_2

internal class LevelsButtonsSelectedOptionDescription(val selectedOptionText: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit = b0_2.h(selectedOptionText, semantics)
}
