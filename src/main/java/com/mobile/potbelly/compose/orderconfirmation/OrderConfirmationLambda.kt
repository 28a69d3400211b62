/*
 * Implements o_2 with a single class for several callbacks: a(maps) branches on the constructor's
 * mode, passing content and maps to a handler or running content directly.
 */
package com.mobile.potbelly.compose.orderconfirmation

import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.handleContactInfoEvent
import s3.n
import s3.o_2

// Shared callback; [mode] selects which action runs with [content].
class OrderConfirmationLambda(@JvmField val content: () -> Unit, @JvmField val mode: Int) : o_2 {
    override fun a(maps: n) {
        // Any mode except 0 and 1 goes to handleContactInfoEvent; for example, both 2 and -1 do.
        when (mode) {
            0 -> onInstructionsClicked(content, maps)
            1 -> content.invoke()
            else -> handleContactInfoEvent(content, maps)
        }
    }
}
