/*
 * Holds the request body for submitting a single payment, with 32 properties: billingMethod and
 * userType are non-null, and every other property is nullable and defaults to null. The companion
 * lists one lazily built serializer per property, in property order, for
 * SubmitSinglePaymentRequestDtoSerializer to use by element index. Deserialization goes through
 * the internal mask-taking constructor, which keeps a value only if its bit in seen0 is set. Code
 * outside the module builds instances with the public secondary constructor, which forwards to the
 * internal primary constructor.
 */
package cart

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * In the mask-taking constructor, bit i of seen0 belongs to property i, so authToken is bit 0
 * (mask 1) and billingAccountId is bit 2 (mask 4). Bits 1 and 5 are never tested, because
 * billingMethod and userType are cast straight to String and throw if they are still null. The
 * last property, cardLastFour, is bit 31: 1 shl 31 overflows into the sign bit and becomes
 * -2147483648. All 32 properties therefore fill the Int exactly, and another property would not
 * fit in seen0. checkFields runs inside the first argument, so it is called before any property is
 * assigned.
 */
@Serializable(with = SubmitSinglePaymentRequestDtoSerializer::class)
data class SubmitSinglePaymentRequestDto internal constructor(
    val authToken: String? = null,
    val billingMethod: String,
    val billingAccountId: RestaurantId? = null,
    val billingSchemeId: String? = null,
    val billingFields: List<BillingFieldDataDto>? = null,
    val userType: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val emailAddress: String? = null,
    val contactNumber: String? = null,
    val reference: String? = null,
    val cardNumber: String? = null,
    val expiryYear: Int? = null,
    val expiryMonth: Int? = null,
    val cvv: String? = null,
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val saveOnFile: Boolean? = null,
    val saveGuestUser: Boolean? = null,
    val createOloAuthAccount: Boolean? = null,
    val orderRef: String? = null,
    val prepaidTransactionId: String? = null,
    val prepaidDescription: String? = null,
    val guestOptIn: Boolean? = null,
    val receivingUser: ReceivingUserDto? = null,
    val token: String? = null,
    val cardType: String? = null,
    val cardLastFour: String? = null
) {
    /**
     * The array has 32 entries, one per property, and entry i must stay at the same position as
     * property i and bit i of seen0. Reordering or inserting an entry without doing the same in
     * the serializer would make elements decode with the wrong type. For example, entry 12 is the
     * nullable Int serializer for expiryYear. Wrapping each serializer in Lazy builds it only when
     * it is first read, so the nested BillingFieldDataDto and ReceivingUserDto serializers are not
     * resolved while the companion object initialises. Every entry except billingMethod and
     * userType is nullable, matching the property types.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(BillingFieldDataDtoSerializer).nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Int.serializer().nullable },
            lazyElement { Int.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { ReceivingUserDto.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
        )
    }

    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, authToken: String?, billingMethod: String?, billingAccountId: RestaurantId?, billingSchemeId: String?, billingFields: List<BillingFieldDataDto>?, userType: String?, firstName: String?, lastName: String?, emailAddress: String?, contactNumber: String?, reference: String?, cardNumber: String?, expiryYear: Int?, expiryMonth: Int?, cvv: String?, streetAddress: String?, streetAddress2: String?, city: String?, state: String?, zip: String?, country: String?, saveOnFile: Boolean?, saveGuestUser: Boolean?, createOloAuthAccount: Boolean?, orderRef: String?, prepaidTransactionId: String?, prepaidDescription: String?, guestOptIn: Boolean?, receivingUser: ReceivingUserDto?, token: String?, cardType: String?, cardLastFour: String?) : this(
        authToken = run { checkFields(seen0, 34, SubmitSinglePaymentRequestDtoSerializer.descriptor); if (seen0 and 1 != 0) authToken else null },
        billingMethod = billingMethod as String,
        billingAccountId = if (seen0 and 4 != 0) billingAccountId else null,
        billingSchemeId = if (seen0 and 8 != 0) billingSchemeId else null,
        billingFields = if (seen0 and 16 != 0) billingFields else null,
        userType = userType as String,
        firstName = if (seen0 and 64 != 0) firstName else null,
        lastName = if (seen0 and 128 != 0) lastName else null,
        emailAddress = if (seen0 and 256 != 0) emailAddress else null,
        contactNumber = if (seen0 and 512 != 0) contactNumber else null,
        reference = if (seen0 and 1024 != 0) reference else null,
        cardNumber = if (seen0 and 2048 != 0) cardNumber else null,
        expiryYear = if (seen0 and 4096 != 0) expiryYear else null,
        expiryMonth = if (seen0 and 8192 != 0) expiryMonth else null,
        cvv = if (seen0 and 16384 != 0) cvv else null,
        streetAddress = if (seen0 and 32768 != 0) streetAddress else null,
        streetAddress2 = if (seen0 and 65536 != 0) streetAddress2 else null,
        city = if (seen0 and 131072 != 0) city else null,
        state = if (seen0 and 262144 != 0) state else null,
        zip = if (seen0 and 524288 != 0) zip else null,
        country = if (seen0 and 1048576 != 0) country else null,
        saveOnFile = if (seen0 and 2097152 != 0) saveOnFile else null,
        saveGuestUser = if (seen0 and 4194304 != 0) saveGuestUser else null,
        createOloAuthAccount = if (seen0 and 8388608 != 0) createOloAuthAccount else null,
        orderRef = if (seen0 and 16777216 != 0) orderRef else null,
        prepaidTransactionId = if (seen0 and 33554432 != 0) prepaidTransactionId else null,
        prepaidDescription = if (seen0 and 67108864 != 0) prepaidDescription else null,
        guestOptIn = if (seen0 and 134217728 != 0) guestOptIn else null,
        receivingUser = if (seen0 and 268435456 != 0) receivingUser else null,
        token = if (seen0 and 536870912 != 0) token else null,
        cardType = if (seen0 and 1073741824 != 0) cardType else null,
        cardLastFour = if (seen0 and -2147483648 != 0) cardLastFour else null,
    )


    /**
     * Forwards 17 values and passes null for reference, cardNumber, cvv, all street, city, state
     * and country fields, the guest and prepaid fields, orderRef and receivingUser. authToken,
     * billingAccountId, billingSchemeId, token, cardType and cardLastFour are non-null here,
     * although the properties they fill are nullable. The ArrayList passed as billingFields is
     * stored in the List property as given.
     */
    constructor(
        authToken: String,
        billingMethod: String,
        billingAccountId: RestaurantId,
        billingSchemeId: String,
        billingFields: ArrayList<BillingFieldDataDto>?,
        userType: String,
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        contactNumber: String?,
        expiryYear: Int?,
        expiryMonth: Int?,
        zip: String?,
        saveOnFile: Boolean?,
        token: String,
        cardType: String,
        cardLastFour: String
    ) : this(
        authToken = authToken,
        billingMethod = billingMethod,
        billingAccountId = billingAccountId,
        billingSchemeId = billingSchemeId,
        billingFields = billingFields,
        userType = userType,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        contactNumber = contactNumber,
        reference = null,
        cardNumber = null,
        expiryYear = expiryYear,
        expiryMonth = expiryMonth,
        cvv = null,
        streetAddress = null,
        streetAddress2 = null,
        city = null,
        state = null,
        zip = zip,
        country = null,
        saveOnFile = saveOnFile,
        saveGuestUser = null,
        createOloAuthAccount = null,
        orderRef = null,
        prepaidTransactionId = null,
        prepaidDescription = null,
        guestOptIn = null,
        receivingUser = null,
        token = token,
        cardType = cardType,
        cardLastFour = cardLastFour
    )
}
