/*
 * Holds one numbered group of sale items, and the item list may be null as well as empty. Equality
 * defers to List equality, which compares the items pairwise and in order.
 */
package app.rewards

import kotlinx.serialization.Serializable

/** Data. */
@Serializable
public class SaleGroupDto(
    /** Group number. */
    @get:JvmName("getGroupNumber")
    public val groupNumber: Int,
    /** Sale items. */
    @get:JvmName("getSaleItems")
    public val saleItems: List<SaleItemDto>?,
) {
  /** Equals. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleGroupDto) return false
    if (groupNumber != other.groupNumber) return false
    if (saleItems != other.saleItems) return false
    return true
  }

  /** Hash code. */
  override fun hashCode(): Int {
    var result = groupNumber
    // A null list adds 0 while an empty list adds 1, so for group 2 with no list the hash is 31 *
    // 2 + 0 = 62.
    result = 31 * result + (saleItems?.hashCode() ?: 0)
    return result
  }

  /** To string. */
  public override fun toString(): String =
      "SaleGroupDto(groupNumber=$groupNumber, saleItems=$saleItems)"

  /** Serializer companion. */
  public companion object
}
