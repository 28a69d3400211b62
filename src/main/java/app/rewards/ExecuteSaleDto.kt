/*
 * Carries the outcome of executing a sale: a required result, an optional error code and message,
 * and the priced order, serialized by kotlinx.serialization under a fixed serial name. Equality
 * and hashing both use all four fields, so equal instances always hash alike.
 */
package app.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Execute sale dto. */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.rewards.ExecuteSaleDto")
public class ExecuteSaleDto(
    /** Result. */
    @get:JvmName("getResult")
    public val result: String,
    /** Error code. */
    @get:JvmName("getErrorCode")
    public val errorCode: String?,
    /** Error message. */
    @get:JvmName("getErrorMessage")
    public val errorMessage: String?,
    /** Order. */
    @get:JvmName("getOrder")
    public val order: CalculatePriceOrderDto,
) {
  /** Equals. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExecuteSaleDto) return false
    if (result != other.result) return false
    // Kotlin's != on nullable strings treats two nulls as equal, and a null against any value as
    // different.
    if (errorCode != other.errorCode) return false
    if (errorMessage != other.errorMessage) return false
    if (order != other.order) return false
    return true
  }

  /** Hash code. */
  @Suppress("WRONG_ORDER_IN_CLASS_LIKE_STRUCTURES")
  override fun hashCode(): Int {
    // The local is also named result, so this.result is needed to read the property instead of the
    // local.
    var result = this.result.hashCode()
    result = 31 * result + (errorCode?.hashCode() ?: 0)
    result = 31 * result + (errorMessage?.hashCode() ?: 0)
    result = 31 * result + order.hashCode()
    return result
  }

  /** To string. */
  public override fun toString(): String =
      "ExecuteSaleDto(result=$result, errorCode=$errorCode, errorMessage=$errorMessage, order=$order)"

  /** Serializer companion. */
  public companion object
}
