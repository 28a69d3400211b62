package data.model.user

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

@Serializable(with = RequestSavedProductChoiceDtoSerializer::class)
data class RequestSavedProductChoiceDto (
    val chainChoiceId: String,
    val quantity: Int,
    val choices: List<RequestSavedProductChoiceDto>? = null,
    val customFields: List<SavedProductChoiceCustomFieldDto>? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, chainChoiceId: String?, quantity: Int?, choices: List<RequestSavedProductChoiceDto>?, customFields: List<SavedProductChoiceCustomFieldDto>?) : this(
        chainChoiceId = run { checkFields(seen0, 3, RequestSavedProductChoiceDtoSerializer.descriptor); chainChoiceId as String },
        quantity = quantity as Int,
        choices = if (seen0 and 4 != 0) choices else null,
        customFields = if (seen0 and 8 != 0) customFields else null,
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { ListSerializer(RequestSavedProductChoiceDto.serializer()).nullable },
            lazyElement { ListSerializer(SavedProductChoiceCustomFieldDto.serializer()).nullable },
        )
    }

    /**
     * Takes quantity before chainChoiceId, and sets choices to an empty list rather than null.
     */
    constructor(
        quantity: Int,
        chainChoiceId: String,
        customFields: ArrayList<SavedProductChoiceCustomFieldDto>
    ) : this(chainChoiceId, quantity, emptyList<RequestSavedProductChoiceDto>(), customFields)
}
