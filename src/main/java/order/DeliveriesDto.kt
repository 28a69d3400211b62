package order

import kotlinx.serialization.Serializable
import order.dto.DeliveryDto

/** An order's delivery status answer: the deliveries dispatched for it (none unless it is dispatched). */
@Serializable
data class DeliveriesDto(
    val deliveries: List<DeliveryDto>,
)
