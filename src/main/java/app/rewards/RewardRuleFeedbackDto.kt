/*
 * Describes feedback for a reward rule through its category, checkout flag, title, subtitle and
 * type. Every parameter has a default: UNKNOWN for both enums, false for the flag and empty
 * strings for the text. Because of these defaults, kotlinx.serialization accepts input that lacks
 * any of these keys and uses the default in its place. Equality and hashing use all five fields.
 */
package app.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Data. */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.rewards.RewardRuleFeedbackDto")
public class RewardRuleFeedbackDto(
    /** Category. */
    @get:JvmName("getCategory")
    public val category: RewardRuleCategory = RewardRuleCategory.UNKNOWN,
    /** Checkout. */
    public val isCheckout: Boolean = false,
    /** Subtitle. */
    @get:JvmName("getSubtitle")
    public val subtitle: String = "",
    /** Title. */
    @get:JvmName("getTitle")
    public val title: String = "",
    /** Type. */
    @get:JvmName("getType")
    public val type: RewardRuleType = RewardRuleType.UNKNOWN,
) {
  /** Equals. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RewardRuleFeedbackDto) return false
    if (category != other.category) return false
    if (isCheckout != other.isCheckout) return false
    if (subtitle != other.subtitle) return false
    if (title != other.title) return false
    if (type != other.type) return false
    return true
  }

  /** Hash code. */
  @Suppress("WRONG_ORDER_IN_CLASS_LIKE_STRUCTURES")
  override fun hashCode(): Int {
    // Enum hash codes are identity based on the JVM, so this value is stable only within one
    // process.
    var result = category.hashCode()
    // Booleans hash to 1231 for true and 1237 for false, so the flag always changes the running
    // value.
    result = 31 * result + isCheckout.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  /** To string. */
  public override fun toString(): String =
      "RewardRuleFeedbackDto(category=$category, isCheckout=$isCheckout, subtitle=$subtitle, title=$title, type=$type)"

  /** Serializer companion. */
  public companion object
}
