package data.model.user

import kotlinx.serialization.Serializable

@Serializable
data class RequestSavedProductChoiceDto (
    val chainChoiceId: String,
    val quantity: Int,
    val choices: List<ChoiceOptionDto>? = null,
    val customFields: List<IdReferenceDto>? = null,
) {
    /**
     * Takes quantity before chainChoiceId, and sets choices to an empty list rather than null.
     */
    constructor(
        quantity: Int,
        chainChoiceId: String,
        customFields: ArrayList<IdReferenceDto>
    ) : this(chainChoiceId, quantity, emptyList<ChoiceOptionDto>(), customFields)
}
