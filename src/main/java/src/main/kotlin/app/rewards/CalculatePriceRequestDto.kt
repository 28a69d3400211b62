package app.rewards

import kotlinx.serialization.Serializable

/**
 * Calculate price request.
 *
 * @constructor Create calculate price request.
 * @param printedCardNumber Printed card number.
 * @param orderItemGroups Order item groups.
 */
@Serializable
public class CalculatePriceRequestDto(
    /** Authentication. */
    @get:JvmName("getAuthentication")
    public val authentication: String,
    /** Merchant id. */
    @get:JvmName("getMerchantId")
    public val merchantId: String,
    /** Program type. */
    @get:JvmName("getProgramType")
    public val programType: String,
    /** Printed card number. */
    @get:JvmName("getPrintedCardNumber")
    public val printedCardNumber: String,
    /** Order item groups. */
    @get:JvmName("getOrderItemGroups")
    public val orderItemGroups: List<OrderItemGroupDto>,
) {
  /** Equals. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalculatePriceRequestDto) return false
    // Every field takes part in equality, including authentication and the card number.
    if (authentication != other.authentication) return false
    if (merchantId != other.merchantId) return false
    if (programType != other.programType) return false
    if (printedCardNumber != other.printedCardNumber) return false
    // The comparison follows list order, so the same groups in a different order make unequal
    // requests.
    if (orderItemGroups != other.orderItemGroups) return false
    return true
  }

  /** Hash code. */
  @Suppress("WRONG_ORDER_IN_CLASS_LIKE_STRUCTURES")
  override fun hashCode(): Int {
    // The hash must use exactly the fields that equals compares, so equal requests hash equally.
    // Each step is result = 31 * result + h, and Int overflow wraps silently.
    var result = authentication.hashCode()
    result = 31 * result + merchantId.hashCode()
    result = 31 * result + programType.hashCode()
    result = 31 * result + printedCardNumber.hashCode()
    result = 31 * result + orderItemGroups.hashCode()
    return result
  }

  /** To string. */
  public override fun toString(): String =
      "CalculatePriceRequestDto(authentication=$authentication, merchantId=$merchantId, programType=$programType, printedCardNumber=$printedCardNumber, orderItemGroups=$orderItemGroups)"

  /**
   * Calculate price request.
   *
   * @constructor Create calculate price request.
   * @param printedCardNumber Printed card number.
   * @param orderItemGroups Item groups.
   */
  public constructor(
      printedCardNumber: String,
      orderItemGroups: List<OrderItemGroupDto>,
  ) : this(
      "b2b",
      "MERCHANT_ID",
      "REWARDS_FROM_POINTS",
      printedCardNumber,
      orderItemGroups,
  )

  /** Serializer companion. */
  public companion object
}
