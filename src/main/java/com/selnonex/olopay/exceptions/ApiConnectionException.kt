/*
 * Wraps a Stripe connection failure in an OloPayException and swaps its message for the app's
 * default API error string.
 */
package com.selnonex.olopay.exceptions

import com.selnonex.olopay.R
import com.selnonex.olopay.bootstrap.ApplicationProvider
import com.stripe.android.core.exception.APIConnectionException

/**
 * An [OloPayException] thrown when connecting to the Stripe API fails.
 */
class ApiConnectionException : OloPayException {

    /**
     * If no current application exists, the message is null, so OloPayException falls back to the
     * Stripe exception's own message.
     */
    internal constructor(exception: APIConnectionException) :
        super(/* stripeException= */ exception, /* message= */ getAuthMessage())
    internal constructor(message: String?) : super(message)
    internal constructor(throwable: Throwable) : super(throwable)

    internal companion object {
        private fun getAuthMessage() =
            ApplicationProvider.currentApplication?.getString(R.string.olopay_default_api_error)
    }
}
