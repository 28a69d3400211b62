/*
 * Carries a request to pay with several billing accounts: userType and billingAccounts are
 * required, and every other field defaults to null. The serializer decodes the keys and hands a
 * seen mask plus raw values to the internal constructor. That constructor calls checkFields to
 * test the mask for the required bits, then keeps each optional value only if its bit is set. The
 * companion's serializers array gives the element serializer for each index, and each entry is
 * built lazily on first access. The secondary constructor fills the first six fields and
 * billingAccounts, and leaves the other five optional fields null.
 */
package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

/**
 * Field order sets the element indexes 0 to 11, and those indexes drive both the mask bits and the
 * serializers array. In the internal constructor, 2050 is 2 (index 1, userType) plus 2048 (index
 * 11, billingAccounts), the only two fields without a default. Adding or reordering a field shifts
 * these bits, the checkFields argument and the array slots together.
 */
@Serializable(with = SubmitMultiplePaymentsRequestDtoSerializer::class)
data class SubmitMultiplePaymentsRequestDto(
    val authToken: String? = null,
    val userType: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val emailAddress: String? = null,
    val contactNumber: String? = null,
    val contactNumberExtension: String? = null,
    val reference: String? = null,
    val orderRef: String? = null,
    val createOloAuthAccount: Boolean? = null,
    val guestOptIn: Boolean? = null,
    val billingAccounts: List<SubmitMultiplePaymentsBillingAccountDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, authToken: String?, userType: String?, firstName: String?, lastName: String?, emailAddress: String?, contactNumber: String?, contactNumberExtension: String?, reference: String?, orderRef: String?, createOloAuthAccount: Boolean?, guestOptIn: Boolean?, billingAccounts: List<SubmitMultiplePaymentsBillingAccountDto>?) : this(
        authToken = run { checkFields(seen0, 2050, SubmitMultiplePaymentsRequestDtoSerializer.descriptor); if (seen0 and 1 != 0) authToken else null },
        userType = userType as String,
        firstName = if (seen0 and 4 != 0) firstName else null,
        lastName = if (seen0 and 8 != 0) lastName else null,
        emailAddress = if (seen0 and 16 != 0) emailAddress else null,
        contactNumber = if (seen0 and 32 != 0) contactNumber else null,
        contactNumberExtension = if (seen0 and 64 != 0) contactNumberExtension else null,
        reference = if (seen0 and 128 != 0) reference else null,
        orderRef = if (seen0 and 256 != 0) orderRef else null,
        createOloAuthAccount = if (seen0 and 512 != 0) createOloAuthAccount else null,
        guestOptIn = if (seen0 and 1024 != 0) guestOptIn else null,
        billingAccounts = billingAccounts as List<SubmitMultiplePaymentsBillingAccountDto>,
    )

    /**
     * Only slot 1 (userType) and slot 11 (billingAccounts) hold non-nullable serializers, matching
     * the two required fields. Being Lazy, each serializer is created the first time its value is
     * read.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { ListSerializer(SubmitMultiplePaymentsBillingAccountDto.serializer()) },
        )
    }

    /**
     * Takes an ArrayList for billingAccounts and sets contactNumberExtension, reference, orderRef,
     * createOloAuthAccount and guestOptIn to null, the same as their defaults.
     */
    constructor(
        authToken: String?,
        userType: String,
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        contactNumber: String?,
        billingAccounts: ArrayList<SubmitMultiplePaymentsBillingAccountDto>
    ) : this(
        authToken = authToken,
        userType = userType,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        contactNumber = contactNumber,
        contactNumberExtension = null,
        reference = null,
        orderRef = null,
        createOloAuthAccount = null,
        guestOptIn = null,
        billingAccounts = billingAccounts
    )
}
