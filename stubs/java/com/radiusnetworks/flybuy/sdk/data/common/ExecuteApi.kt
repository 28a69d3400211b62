// Stand-in for the pickup SDK's API runner (the SDK is not served): runs a back-end call off the
// main thread, lets the caller store a successful answer, then hands the converted body, or the
// error, to the callback.
package com.radiusnetworks.flybuy.sdk.data.common

import android.content.Context
import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T, R> executeApi(
    appContext: Context,
    getResponse: () -> ApiResponse<T>,
    convertToDomainModel: (T) -> R,
    saveOnSuccess: (ApiResponse<T>) -> Unit,
    callback: ((R?, SdkError?) -> Unit)?,
) {
    CoroutineScope(Dispatchers.IO).launch {
        val (value, error) = try {
            val response = getResponse()
            saveOnSuccess(response)
            when (response) {
                is ApiSuccessResponse -> convertToDomainModel(response.body) to null
                is ApiErrorResponse -> null to response.toSdkError()
                else -> null to null
            }
        } catch (e: Exception) {
            null to e.toSdkError()
        }
        callback?.invoke(value, error)
    }
}
