package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only order_id may be absent, and then it defaults to null. time_placed and vendor_name are
 * required.
 */
@Serializable
data class ManualFireOrderDto(
    @SerialName("order_id") val id: String? = null,
    @SerialName("time_placed") val timePlaced: String,
    @SerialName("vendor_name") val vendorName: String
)
