package data.model.user

import kotlinx.serialization.Serializable
import restaurant.dto.RestaurantProductDto
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = FaveProductDtoSerializer::class)
data class FaveProductDto(
    val name: String,
    val dateCreated: String,
    val id: String,
    val imagePath: String? = null,
    val product: RestaurantProductDto,
) {
    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, name: String?, dateCreated: String?, id: String?, imagePath: String?, product: RestaurantProductDto?) : this(
        run { checkFields(seen0, 23, FaveProductDtoSerializer.descriptor); name as String },
        dateCreated as String,
        id as String,
        if (seen0 and 8 != 0) imagePath else null,
        product as RestaurantProductDto,
    )
}
