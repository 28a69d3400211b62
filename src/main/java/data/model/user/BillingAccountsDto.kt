package data.model.user

import app.billing.dto.BillingAccountDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the JSON key is the property name billingAccounts, and that key is required.
 */
@Serializable(with = BillingAccountsDtoSerializer::class)
data class BillingAccountsDto(
    val billingAccounts: List<BillingAccountDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, billingAccounts: List<BillingAccountDto>?) : this(
        billingAccounts = run { checkFields(seen0, 1, BillingAccountsDtoSerializer.descriptor); billingAccounts as List<BillingAccountDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(BillingAccountDto.serializer()) },
        )
    }
}
