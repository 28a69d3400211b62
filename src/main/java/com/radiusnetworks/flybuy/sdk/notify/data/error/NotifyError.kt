/*
 * Builds a failed SDK error from a NotifyErrorType and exposes the type's text twice: as the
 * single entry of the "error" list in the JSON map, and as the description.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.error

import androidx.annotation.Keep

import com.radiusnetworks.flybuy.sdk.data.common.GenericSdkError
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType



/**
 * A failed SDK error carrying a [NotifyErrorType].
 */
@Keep
public class NotifyError(errorType: NotifyErrorType) :
    GenericSdkError<NotifyErrorType>(
        type = ResponseEventType.FAILED,
        errorType = errorType,
        jsonMap = mapOf("error" to listOf(errorType.description))
    ) {
    /**
     * This returns the same text that the constructor placed under the "error" key.
     */
    override fun description(): String = errorType.description
}
