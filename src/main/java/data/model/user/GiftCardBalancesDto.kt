package data.model.user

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
    val cardBalances: List<GiftCardBalanceDto>,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, cardBalances: List<GiftCardBalanceDto>?) : this(
        cardBalances = run { checkFields(seen0, 1, GiftCardBalancesDtoSerializer.descriptor); cardBalances as List<GiftCardBalanceDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(GiftCardBalanceDto.serializer()) },
        )
    }
}
