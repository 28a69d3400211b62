package data.model.user

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = SavedProductsDtoSerializer::class)
data class SavedProductsDto(
    val imagePath: String? = null,
    val savedProducts: List<SavedProductsSavedProductDto>? = null,
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(SavedProductsSavedProductDto.serializer()).nullable },
        )
    }

    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, imagePath: String?, savedProducts: List<SavedProductsSavedProductDto>?) : this(
        run { checkFields(seen0, 0, SavedProductsDtoSerializer.descriptor); if (seen0 and 1 != 0) imagePath else null },
        if (seen0 and 2 != 0) savedProducts else null,
    )
}
