/*
 * Holds one perks program as read from or written to a serial format, while ProgramDtoSerializer
 * defines the element order and which fields are optional. The properties with a null default are
 * the optional elements, and every other property must be present when decoding. The companion
 * caches the list serializers the serializer needs.
 */
package app.perks.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ProgramDtoSerializer::class)
data class ProgramDto(
    val programType: String,
    val programCode: String,
    val label: String,
    val tierLabel: String,
    val nextTierCoinLabel: String,
    val coinsToNextTierLevel: String? = null,
    val nextTierLevelName: String? = null,
    val pointPerSpend: String,
    val currentPointBalance: String,
    val annualPointBalance: String,
    val orderBy: Int,
    val itemConfigs: List<*>,
    val paymentMethodTypes: List<*>? = null,
    val shippingOptions: List<*>? = null,
    val cardTypes: List<*>? = null,
    val currency: String? = null
) {
    companion object {
        /**
         * The sixteen slots are indexed by element position, and only the list properties at 11-14
         * get a serializer. Each one is built on first access and then shared by serialization and
         * deserialization.
         */
        val lazySerializers: Array<Lazy<*>?> = arrayOfNulls<Lazy<*>>(16).apply {
            this[11] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ItemConfigDto.serializer()) }
            this[12] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PaymentMethodTypeDto.serializer()) }
            this[13] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
            this[14] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        }
    }
}
