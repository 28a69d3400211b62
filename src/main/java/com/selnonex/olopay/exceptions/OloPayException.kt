package com.selnonex.olopay.exceptions

import com.stripe.android.core.exception.StripeException

/**
 * A base [Exception] thrown by public interfaces of this SDK.
 *
 * It is simply a wrapper around the various values available on
 * [APIException], [AuthenticationException],
 * [InvalidRequestException], or [CardException].
 */
open class OloPayException : Exception {
    /**
     * Kept privately; only its cause, not the Stripe exception itself, goes to Exception, plus its
     * message when none is given.
     */
    private val stripeException: StripeException?

    internal constructor(stripeException: StripeException?, message: String? = null) : super(
        message ?: stripeException?.message,
        stripeException?.cause,
    ) {
        this.stripeException = stripeException
    }

    internal constructor(message: String?) : super(message) {
        this.stripeException = null
    }

    internal constructor(throwable: Throwable) : super(throwable) {
        this.stripeException = null
    }

    /**
     * Reports class name and message only.
     */
    override fun toString() = "${this::class.java.name}(message=$message)"
}
