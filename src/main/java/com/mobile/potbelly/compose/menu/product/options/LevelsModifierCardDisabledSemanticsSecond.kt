/*
 * Stateless singleton semantics block with the same body as
 * LevelsModifierCardDisabledSemanticsFirst, passing its receiver to b0_2.d.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import p3.b0_2

internal object LevelsModifierCardDisabledSemanticsSecond : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = b0_2.d(semantics)
}
