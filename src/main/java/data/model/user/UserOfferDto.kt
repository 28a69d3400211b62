package data.model.user

import kotlinx.serialization.Serializable
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = UserOfferDtoSerializer::class)
data class UserOfferDto(
    val id: Long,
    val header: String,
    val body: String,
    val imageUrl: String,
    val offerUrl: String,
) {
    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, id: Long?, header: String?, body: String?, imageUrl: String?, offerUrl: String?) : this(
        run { checkFields(seen0, 31, UserOfferDtoSerializer.descriptor); id as Long },
        header as String,
        body as String,
        imageUrl as String,
        offerUrl as String,
    )
}
