// Stand-in for the pickup SDK's error type (the SDK is not served): what a failed call reports,
// made from the back end's error answer or from an exception.
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

open class SdkError(
    val code: Int,
    val type: ResponseEventType,
    val errors: Map<String, List<String>>? = null,
    val upgradeUrl: String? = null,
    val description: String? = null,
) {
    /** The messages to show the user, one line each. */
    open fun userError(): String =
        errors?.values?.flatten()?.joinToString("\n") ?: description ?: "Unknown Error"

    override fun toString() = "SdkError(code=$code, type=$type, error=${userError()})"
}

/** A call that never reached the back end (code -1) is a connection failure. */
fun ApiErrorResponse.toSdkError(): SdkError =
    SdkError(code, if (code == -1) ResponseEventType.NO_CONNECTION else ResponseEventType.FAILED, errors, upgradeUrl)

fun Exception.toSdkError(): SdkError =
    SdkError(-1, ResponseEventType.FAILED, description = message ?: javaClass.simpleName)
