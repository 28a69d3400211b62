/*
 * Defines a semantics block that publishes the given Measurer as designInfoProvider, letting
 * readers of the semantics tree obtain constraint layout design info.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class LevelsModifierCardConstraintLayout7(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
