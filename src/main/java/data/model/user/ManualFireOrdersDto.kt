package data.model.user

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = ManualFireOrdersDtoSerializer::class)
data class ManualFireOrdersDto(
    val orders: List<ManualFireOrderDto>,
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(ManualFireOrderDto.serializer()) },
        )
    }

    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, orders: List<ManualFireOrderDto>?) : this(
        run { checkFields(seen0, 1, ManualFireOrdersDtoSerializer.descriptor); orders as List<ManualFireOrderDto> },
    )
}
