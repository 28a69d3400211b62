package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

/**
 * Passes the message on to the secondary instance when there was no error and a secondary
 * instance exists; otherwise the [callback] is called with the error.
 */
internal class MessageDispatchCallback(
    private val map: Map<String, String>,
    private val callback: ((SdkError?) -> Unit)?
) : (SdkError?) -> Unit {
    override fun invoke(cause: SdkError?) {
        if (cause == null && FlyBuyRegistry.getSecondaryInstance() != null) {
            FlyBuyRegistry.getSecondaryInstance()?.onMessageReceived(map, callback)
        } else {
            callback?.invoke(cause)
        }
    }
}
