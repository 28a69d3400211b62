package data.model.user

import serializers.checkFields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only order_id may be absent, and then it defaults to null. time_placed and vendor_name are
 * required.
 */
@Serializable(with = ManualFireOrderDtoSerializer::class)
data class ManualFireOrderDto(
    @SerialName("order_id") val id: String? = null,
    @SerialName("time_placed") val timePlaced: String,
    @SerialName("vendor_name") val vendorName: String
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: String?, timePlaced: String?, vendorName: String?) : this(
        id = run { checkFields(seen0, 6, ManualFireOrderDtoSerializer.descriptor); if (seen0 and 1 != 0) id else null },
        timePlaced = timePlaced as String,
        vendorName = vendorName as String,
    )
}
