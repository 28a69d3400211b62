/*
 * A Void result callback that does nothing with its argument.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

internal object IgnoreResult : (Void) -> Unit {
    override fun invoke(it: Void) {}
}
