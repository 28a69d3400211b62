package com.selnonex.olopay.exceptions

/**
 * An [OloPayException] thrown when the Stripe API reports an invalid request.
 */
class InvalidRequestException : OloPayException {
    /**
     * Passes no message, so the Stripe exception's own message is used.
     */
    internal constructor(exception: com.stripe.android.core.exception.InvalidRequestException) :
        super(/* stripeException= */ exception, /* message= */ null)
    internal constructor(message: String?) : super(message)
    internal constructor(throwable: Throwable) : super(throwable)
}
