/*
 * Holds purchase event data: a float value, an optional currency, an optional transaction id and a
 * required cart list. The class is tied to PurchaseEventPropertiesSerializer. One constructor
 * takes the serializer's bitmask and raw values and checks that the required bits are set. The
 * other builds an instance directly with a fixed type and currency.
 */
package app.events.serial

import app.models.Currency2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import restaurant.dto.ProviderFactory

@Serializable(with = PurchaseEventPropertiesSerializer::class)
class PurchaseEventProperties: BasePayload {
  val value: Float
  val currency: Currency2?
  val uniqueTransactionId: String?
  val cart: List<*>

  companion object {
    const val TYPE = "purchase-v1"

    // Slot positions match element indices. Only currency (2) and cart (4) need serializers here;
    // the other slots stay null.
    @JvmField
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION, ProviderFactory(26)),
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION, ProviderFactory(27))
    )
  }

  // Used by the serializer; dyType, value and cart (bits 0, 1 and 4) are required
  constructor(seen: Int, dyType: String?, value: Float, currency: Currency2?, uniqueTransactionId: String?, cart: List<*>?): super(
    seen.also {
      // 19 is 0b10011, meaning bits 0, 1 and 4. For example, seen = 7 gives 7 and 19 = 3, which is
      // not 19, so a missing-field exception naming the descriptor is thrown.
      if (19 != (it and 19)) throwMissingFieldException(it, 19, PurchaseEventPropertiesSerializer.descriptor)
    },
    dyType
  ) {
    this.value = value
    // A currency value is kept only if bit 2 was set; otherwise it is forced to null.
    this.currency = if ((seen and 0b100) == 0) null else currency
    this.uniqueTransactionId = if ((seen and 0b1000) == 0) null else uniqueTransactionId
    // The bit 4 check above means cart was decoded, so this !! is not reached with a missing cart.
    this.cart = cart!!
  }

  /**
   * Used for direct construction. TYPE is passed to BasePayload and currency is always
   * Currency2.USD.
   */
  constructor(value: Float, uniqueTransactionId: String?, cart: List<*>): super(TYPE) {
    this.value = value
    this.currency = Currency2.USD
    this.uniqueTransactionId = uniqueTransactionId
    this.cart = cart
  }
}
