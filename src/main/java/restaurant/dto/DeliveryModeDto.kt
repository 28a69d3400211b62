/*
 * Declares DeliveryModeDto, whose encoding is handled by DeliveryModeDtoSerializer, and whose
 * companion holds per-element serializers that are created lazily.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryModeDtoSerializer::class)
data class DeliveryModeDto(
    val isDefault: Boolean,
    val label: String,
    val timeModes: List<String>,
    val type: String
) {
    /**
     * Entries follow the constructor's property order, so index 2 is the string-list serializer
     * for timeModes and index 3 is the serializer for type.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(String.serializer()) },
            lazyElement { String.serializer() },
        )
    }
}
