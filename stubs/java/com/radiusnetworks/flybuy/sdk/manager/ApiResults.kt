// Part of the pickup SDK stand-in (the SDK is not served): turns an API result into the value or
// the error the managers hand to their callbacks, and runs their work off the main thread.
package com.radiusnetworks.flybuy.sdk.manager

import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ApiFailure(val error: SdkError) : Exception(error.userError())

/** The body of a success; an empty success gives null; an error throws [ApiFailure]. */
internal fun <T> ApiResponse<T>.bodyOrThrow(): T? = when (this) {
    is ApiSuccessResponse -> body
    is ApiEmptyResponse -> null
    is ApiErrorResponse -> throw ApiFailure(toSdkError())
}

/** Runs [work] on the IO dispatcher and hands its value, or its error, to [callback]. */
internal fun <T> runForCallback(callback: ((T?, SdkError?) -> Unit)?, work: () -> T?) {
    CoroutineScope(Dispatchers.IO).launch {
        val (value, error) = try {
            work() to null
        } catch (e: ApiFailure) {
            null to e.error
        } catch (e: Exception) {
            null to e.toSdkError()
        }
        callback?.invoke(value, error)
    }
}
