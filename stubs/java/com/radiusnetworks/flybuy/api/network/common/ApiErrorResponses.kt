// Stand-in for the pickup SDK's empty and error API results (the SDK is not served).
package com.radiusnetworks.flybuy.api.network.common

import androidx.annotation.Keep

/** A success without a body (a Void endpoint). */
@Keep
data class ApiEmptyResponse(override val code: Int) : ApiResponse<Nothing>(code)

/**
 * A failed call: the HTTP status (-1 for no connection, -2 for an unreadable error body), the
 * error messages by field, and the upgrade address the back end sent, if any.
 */
@Keep
data class ApiErrorResponse(
    override val code: Int,
    val errors: Map<String, List<String>>?,
    val upgradeUrl: String? = null,
) : ApiResponse<Nothing>(code)
