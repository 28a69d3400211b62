package app.billing.dto

import kotlinx.serialization.Serializable
import serializers.checkFields

/** The body that makes a saved card the default one. isdefault is required. */
@Serializable(with = MakeCardDefaultDtoSerializer::class)
data class MakeCardDefaultDto(val isDefault: Boolean) {
    /** The constructor the written-out serializer calls; bit 0 of [seen0] must be set. */
    internal constructor(seen0: Int, isDefault: Boolean) : this(
        run { checkFields(seen0, 1, MakeCardDefaultDtoSerializer.descriptor); isDefault },
    )
}
