/*
 * IOException with a non-null message, and data-class equality over message and cause.
 */
package com.syladex.ignitedomain.domain.util.error

import java.io.IOException

public data class ResponseMessageException(
    override val message: String,
    override val cause: Throwable?,
) : IOException(message, cause)
