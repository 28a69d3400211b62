package data.model.user

import kotlinx.serialization.Serializable
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = CommunicationPreferencesDtoSerializer::class)
data class CommunicationPreferencesDto(
    val marketingSms: String,
    val optIn: String,
    val upsell: String,
    val emailReceipts: String,
    val followUps: String,
) {
    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, marketingSms: String?, optIn: String?, upsell: String?, emailReceipts: String?, followUps: String?) : this(
        run { checkFields(seen0, 31, CommunicationPreferencesDtoSerializer.descriptor); marketingSms as String },
        optIn as String,
        upsell as String,
        emailReceipts as String,
        followUps as String,
    )
}
