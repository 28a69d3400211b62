/*
 * Runs Retrofit calls on the calling thread and maps each outcome to an ApiResponse. Callers pass
 * a factory that builds the Call. executeAuthorized checks for the customer token before wrapping
 * the factory in AuthorizedCall and handing it to execute.
 */
package com.radiusnetworks.flybuy.api.network

import com.radiusnetworks.flybuy.api.ApiGlobals
import com.radiusnetworks.flybuy.api.network.common.ApiClientConfig
import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

internal class FlybuyApiClient(appTokenKey: String, baseUrl: String, cacheDir: File) {

    /**
     * Created on first use and then shared by every call made through this client.
     */
    internal val retrofit: Retrofit by lazy {
        ApiClientConfig(baseUrl, appTokenKey, cacheDir).retrofitBuilder.value.build()
    }

    /**
     * Without a customer token the call is not made and a 401 error is returned.
     */
    fun <T> executeAuthorized(
        call: () -> Call<T?>
    ): ApiResponse<T> {
        return if (ApiGlobals.customerApiToken.isBlank()) {
            ApiErrorResponse(401, null)
        } else {
            execute(AuthorizedCall(call))
        }
    }

    fun <T> execute(
        call: () -> Call<T?>
    ): ApiResponse<T> {
        return try {
            val response = call().execute()
            @Suppress("UNCHECKED_CAST")
            (ApiResponse.fromResponse(response) as ApiResponse<T>)
        } catch (e: IOException) {
            // Only IOException becomes an error, with code -1; any other exception from building
            // or running the call reaches the caller.
            ApiResponse.fromException(e)
        }
    }
}
