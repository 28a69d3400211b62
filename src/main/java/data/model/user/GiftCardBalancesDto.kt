package data.model.user

import app.billing.dto.BillingBalanceDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * cardBalances has no default, so input must carry it, though it may be empty.
 */
@Serializable(with = GiftCardBalancesDtoSerializer::class)
data class GiftCardBalancesDto(
    val cardBalances: List<BillingBalanceDto>,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, cardBalances: List<BillingBalanceDto>?) : this(
        cardBalances = run { checkFields(seen0, 1, GiftCardBalancesDtoSerializer.descriptor); cardBalances as List<BillingBalanceDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(BillingBalanceDto.serializer()) },
        )
    }
}
