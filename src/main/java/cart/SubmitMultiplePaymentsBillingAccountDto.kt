/*
 * Holds one billing account entry of a multiple-payment submission. It has a required billing
 * method, amount and tip portion, plus seventeen optional card, address, save-on-file, id,
 * field-list and token values, all defaulting to null. The class is bound to
 * SubmitMultiplePaymentsBillingAccountDtoSerializer. The mask-taking constructor and the companion
 * serializer array both follow that serializer's element order, so a property's position is also
 * its mask bit and its array index.
 */
package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Element i maps to constructor bit 1 shl i. The required mask 7 covers billingMethod, amount and
 * tipPortion at indices 0–2, and each optional field checks its own bit: zip at index 11 uses
 * 2048, and cardLastFour at index 19 uses 524288. A decode that read the three required keys plus
 * zip gives seen0 = 7 or 2048 = 2055. Every optional default is null, so an absent key and an
 * explicit null produce the same object.
 */
@Serializable(with = SubmitMultiplePaymentsBillingAccountDtoSerializer::class)
data class SubmitMultiplePaymentsBillingAccountDto(
    val billingMethod: String,
    val amount: Double,
    val tipPortion: Double,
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
    val billingAccountId: RestaurantId? = null,
    val billingSchemeId: RestaurantId? = null,
    val billingFields: List<BillingFieldDataDto>? = null,
    val token: String? = null,
    val cardType: String? = null,
    val cardLastFour: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, billingMethod: String?, amount: Double?, tipPortion: Double?, cardNumber: String?, expiryYear: Int?, expiryMonth: Int?, cvv: String?, streetAddress: String?, streetAddress2: String?, city: String?, state: String?, zip: String?, country: String?, saveOnFile: Boolean?, billingAccountId: RestaurantId?, billingSchemeId: RestaurantId?, billingFields: List<BillingFieldDataDto>?, token: String?, cardType: String?, cardLastFour: String?) : this(
        billingMethod = run { checkFields(seen0, 7, SubmitMultiplePaymentsBillingAccountDtoSerializer.descriptor); billingMethod as String },
        amount = amount as Double,
        tipPortion = tipPortion as Double,
        cardNumber = if (seen0 and 8 != 0) cardNumber else null,
        expiryYear = if (seen0 and 16 != 0) expiryYear else null,
        expiryMonth = if (seen0 and 32 != 0) expiryMonth else null,
        cvv = if (seen0 and 64 != 0) cvv else null,
        streetAddress = if (seen0 and 128 != 0) streetAddress else null,
        streetAddress2 = if (seen0 and 256 != 0) streetAddress2 else null,
        city = if (seen0 and 512 != 0) city else null,
        state = if (seen0 and 1024 != 0) state else null,
        zip = if (seen0 and 2048 != 0) zip else null,
        country = if (seen0 and 4096 != 0) country else null,
        saveOnFile = if (seen0 and 8192 != 0) saveOnFile else null,
        billingAccountId = if (seen0 and 16384 != 0) billingAccountId else null,
        billingSchemeId = if (seen0 and 32768 != 0) billingSchemeId else null,
        billingFields = if (seen0 and 65536 != 0) billingFields else null,
        token = if (seen0 and 131072 != 0) token else null,
        cardType = if (seen0 and 262144 != 0) cardType else null,
        cardLastFour = if (seen0 and 524288 != 0) cardLastFour else null,
    )

    /**
     * Twenty entries, one per constructor property in the same order, each held as a Lazy value.
     * Entries 14 and 15 handle the two RestaurantId fields with BigDecimalSerializer, and entry 16
     * handles the billingFields list through BillingFieldDataDtoSerializer. Adding or moving a
     * property means changing this array at the same position.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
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
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { ListSerializer(BillingFieldDataDtoSerializer).nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
        )
    }
}
