package com.radiusnetworks.flybuy.api.network.common

import androidx.annotation.Keep
import com.radiusnetworks.flybuy.api.model.ErrorResponse
import java.io.IOException
import com.google.gson.Gson
import retrofit2.Response

/**
 * Base class of the results of API calls.
 */
@Keep
sealed class ApiResponse<out T>(open val code: Int) {

    /**
     * Convenience methods used to derive an [ApiResponse] from other objects.
     */
    companion object {

        /**
         * Derives an [ApiResponse] from an [IOException].
         */
        fun fromException(error: IOException): ApiResponse<Nothing> {
            // -1 marks a failure that produced no HTTP status. The message goes under the
            // "unknown" key.
            return ApiErrorResponse(
                -1,
                mapOf(
                    "unknown" to arrayListOf(error.message ?: "Unknown Error")
                )
            )
        }

        /**
         * Derives an [ApiResponse] from an [Response]. Response can be a success or an error type.
         *
         * @param response HTTP [Response] object.
         * @return A [ApiResponse] object.
         */
        fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            // This is a var because an error body that cannot be parsed replaces the HTTP status
            // with -2.
            var code = response.code()
            if (response.isSuccessful) {
                // A successful response with no body, such as a Void endpoint, becomes
                // ApiEmptyResponse instead of a success holding null.
                return response.body()?.let { body ->
                    ApiSuccessResponse(code, body, response.headers().get("link"))
                } ?: ApiEmptyResponse(code)
            } else {
                // Reading the error body consumes it, so it is read only once, here.
                val errorMsg = response.errorBody()?.string()
                val errors =
                    when {
                        errorMsg.isNullOrEmpty() -> mapOf(
                            "unknown" to arrayListOf("Unknown Error")
                        )
                        else -> try {
                            val errorResponse = Gson().fromJson(errorMsg, ErrorResponse::class.java)
                            // The "errors" map wins. Without it, the single "error" message is
                            // wrapped under the "error" key.
                            errorResponse.errors ?: mapOf(
                                "error" to arrayListOf(errorResponse.error ?: "Unknown Error")
                            )
                        } catch (e: Exception) {
                            // -2 separates an unreadable error body from a network failure, which
                            // is -1.
                            code = -2
                            mapOf(
                                "unknown" to arrayListOf("Unknown Error")
                            )
                        }
                    }
                // Copied onto every error response, and null when the header is absent.
                val upgradeUrl = response.headers().get("App-Upgrade-URL")
                return ApiErrorResponse(code, errors, upgradeUrl)
            }
        }
    }
}
