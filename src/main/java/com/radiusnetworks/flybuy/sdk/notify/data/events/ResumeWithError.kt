package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Helper class to make using [suspendCoroutine] easier.
 * Just holds the continuation to invoke [resume].
 */
internal class ResumeWithError(private val continuation: Continuation<SdkError?>): (SdkError?) -> Unit {
    /**
     * Each continuation can be resumed once; a second call throws IllegalStateException.
     */
    override fun invoke(error: SdkError?) {
        continuation.resume(error)
    }
}
