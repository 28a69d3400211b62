package com.selnonex.olopay.exceptions

import com.selnonex.olopay.R
import com.selnonex.olopay.bootstrap.ApplicationProvider

/**
 * An [OloPayException] thrown when too many requests are sent to
 * the Stripe API too quickly.
 */
class RateLimitException : OloPayException {
    /**
     * Replaces the Stripe message with localized default API error text, falling back to the
     * Stripe message when no application is available.
     */
    internal constructor(exception: com.stripe.android.core.exception.RateLimitException) :
        super(/* stripeException= */ exception, /* message= */ getAuthMessage())

    internal constructor(message: String?) : super(message)
    internal constructor(throwable: Throwable) : super(throwable)

    internal companion object {
        private fun getAuthMessage() =
            ApplicationProvider.currentApplication?.getString(R.string.olopay_default_api_error)
    }
}
