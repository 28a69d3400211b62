/*
 * Serializable branch payload with an optional id, day part and order fulfillment, each null by
 * default.
 */
package choose.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import ordering.DayPart
import ordering.OrderFulfillment

@Serializable(with = BranchSerializer::class)
data class Branch(
  val id: String? = null,
  val dayPart: DayPart? = null,
  val orderFulfillment: OrderFulfillment? = null,
) {
  companion object {
    /**
     * Indexed by field position for BranchSerializer. Slot 0 stays null because id uses the
     * built-in string serializer, and the other two slots are built lazily on first use.
     */
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<DayPart>() },
      lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<OrderFulfillment>() },
    )
  }

  constructor(
    id: String? = null,
    dayPart: DayPart? = null,
  ) : this(
    id = id,
    dayPart = dayPart,
    orderFulfillment = null,
  )
}
