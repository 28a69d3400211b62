/*
 * Holds the semantics block the error image attaches through Modifier.semantics.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import p3.b0_2

internal val BillingAccountOopsErrorStateSemantics: SemanticsPropertyReceiver.() -> Unit = {
    b0_2.d(this)
}
