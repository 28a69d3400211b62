package app.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A sale item model
 *
 * @property code item code
 * @property itemNumber item number
 * @property label item label
 * @property price item price
 * @property quantity the quantity for the sale item
 * @property thumbnailImageUrl the url of the thumbnail image
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.rewards.SaleItemDto")
public class SaleItemDto(
    /** Code. */
    @SerialName(value = "code")
    @get:JvmName("getCode")
    public val code: String,
    /** Item number. */
    @get:JvmName("getItemNumber")
    public val itemNumber: Int,
    /** Label. */
    @get:JvmName("getLabel")
    public val label: String,
    /** Price. */
    @get:JvmName("getPrice")
    public val price: Double,
    /** Quantity. */
    @SerialName(value = "Quantity")
    @get:JvmName("getQuantity")
    public val quantity: Double,
    /** Thumbnail image url. */
    @get:JvmName("getThumbnailImageUrl")
    public val thumbnailImageUrl: String?,
    /** Discount. */
    @get:JvmName("getDiscount")
    public val discount: String?,
    /** Recipient message. */
    @get:JvmName("getRecipientMessage")
    public val recipientMessage: String?,
    /** Delivery url. */
    @get:JvmName("getDeliveryUrl")
    public val deliveryUrl: String?,
) {
  /** Equals. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleItemDto) return false
    if (code != other.code) return false
    if (itemNumber != other.itemNumber) return false
    if (label != other.label) return false
    // compareTo is used instead of == because it treats NaN as equal to NaN and tells 0.0 from
    // -0.0. That matches Double.hashCode, so equal items always hash equally.
    if (price.compareTo(other.price) != 0) return false
    // The same rule applies to quantity, which is carried under the JSON key "Quantity".
    if (quantity.compareTo(other.quantity) != 0) return false
    if (thumbnailImageUrl != other.thumbnailImageUrl) return false
    if (discount != other.discount) return false
    if (recipientMessage != other.recipientMessage) return false
    if (deliveryUrl != other.deliveryUrl) return false
    return true
  }

  /** Hash code. */
  @Suppress("WRONG_ORDER_IN_CLASS_LIKE_STRUCTURES")
  override fun hashCode(): Int {
    var result = code.hashCode()
    // An Int is its own hash, so itemNumber is added directly.
    result = 31 * result + itemNumber
    result = 31 * result + label.hashCode()
    // The hash comes from the bit pattern, so 0.0 and -0.0 give different hashes, consistent with
    // compareTo above.
    result = 31 * result + price.hashCode()
    result = 31 * result + quantity.hashCode()
    // Each absent optional string adds 0. A null and an empty string still differ, because ""
    // hashes to 0 only by chance of the formula.
    result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
    result = 31 * result + (discount?.hashCode() ?: 0)
    result = 31 * result + (recipientMessage?.hashCode() ?: 0)
    result = 31 * result + (deliveryUrl?.hashCode() ?: 0)
    return result
  }

  /** To string. */
  public override fun toString(): String =
      "SaleItemDto(code=$code, itemNumber=$itemNumber, label=$label, price=$price, quantity=$quantity, thumbnailImageUrl=$thumbnailImageUrl, discount=$discount, recipientMessage=$recipientMessage, deliveryUrl=$deliveryUrl)"

  /** Serializer companion. */
  public companion object
}
