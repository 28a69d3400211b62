package com.selnonex.olopay.exceptions

import androidx.annotation.VisibleForTesting
import com.selnonex.olopay.data.CardErrorType

/**
 * An [OloPayException] thrown when the Stripe API returns a card error.
 *
 * @property type The error type returned by the Stripe API
 * @property declineCode a code indicating why a card was declined
 * @property charge The associated Charge object id
 */
class CardException : OloPayException {
    val type: CardErrorType
    val declineCode: String?
    val charge: String?

    internal constructor(exception: com.stripe.android.exception.CardException?) :
        super(/* stripeException= */ exception) {
        // The Stripe exception may be null, so each field read is null-safe.
        this.type = CardErrorType.from(exception?.code)
        this.declineCode = exception?.declineCode
        this.charge = exception?.charge
    }

    /**
     * Adds the card-specific fields to the base format, which reports only the message.
     */
    override fun toString(): String {
        val additionalDetails =
            listOf(
                "message=$message",
                "type=${type}",
                "declineCode=$declineCode",
                "charge=$charge",
            )

        return "${this::class.java.name}(${additionalDetails.joinToString(", ")})"
    }

    /**
     * For errors raised without a Stripe exception, where decline code and charge are unknown.
     */
    internal constructor(type: CardErrorType, message: String?) : super(message) {
        this.type = type
        this.declineCode = null
        this.charge = null
    }

    /**
     * Lets tests set every field directly alongside a message.
     */
    @VisibleForTesting
    internal constructor(
        message: String?,
        type: CardErrorType,
        declineCode: String?,
        charge: String?
    ) : super(message) {
        this.type = type
        this.declineCode = declineCode
        this.charge = charge
    }

    @VisibleForTesting
    internal constructor(
        throwable: Throwable,
        type: CardErrorType,
        declineCode: String?,
        charge: String?
    ) : super(throwable) {
        this.type = type
        this.declineCode = declineCode
        this.charge = charge
    }
}
