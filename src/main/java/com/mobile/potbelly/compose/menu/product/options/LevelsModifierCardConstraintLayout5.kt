/*
 * Defines a semantics block that sets the Measurer as the node's designInfoProvider, so consumers
 * of the semantics tree can query layout design information from it.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class LevelsModifierCardConstraintLayout5(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
