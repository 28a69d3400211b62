package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * Each scheme is read by BillingSchemeDto's own serializer.
 */
@Serializable(with = BillingSchemesSerializer::class)
data class BillingSchemesDto(
    val billingSchemes: List<BillingSchemeDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, billingSchemes: List<BillingSchemeDto>?) : this(
        billingSchemes = run { checkFields(seen0, 1, BillingSchemesSerializer.descriptor); billingSchemes as List<BillingSchemeDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(BillingSchemeDto.serializer()) },
        )
    }
}
