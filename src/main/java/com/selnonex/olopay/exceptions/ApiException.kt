package com.selnonex.olopay.exceptions

import com.selnonex.olopay.R
import com.selnonex.olopay.bootstrap.ApplicationProvider
import com.stripe.android.core.exception.APIException
import com.stripe.android.core.exception.AuthenticationException

/**
 * An [OloPayException] thrown when the Stripe API returns an HTTP response code indicating
 * failure.
 *
 * @property stripeException if the Stripe API returns an HTTP response code indicating failure,
 * this value will be set. It is simply a wrapper around the various values available on
 * [APIException] or [AuthenticationException].
 */
class ApiException : OloPayException {
    /**
     * Authentication and API failures share one localized message; when no application is
     * available it is null, so the Stripe exception's own message is used.
     */
    internal constructor(exception: AuthenticationException) :
        super(/* stripeException= */ exception, /* message= */ getAuthMessage())
    internal constructor(exception: APIException) :
        super(/* stripeException= */ exception, /* message= */ getAuthMessage())
    internal constructor(message: String?) : super(message)
    internal constructor(throwable: Throwable) : super(throwable)

    internal companion object {
        // Null when no current application is available.
        private fun getAuthMessage() =
            ApplicationProvider.currentApplication?.getString(R.string.olopay_default_api_error)
    }
}
