/*
 * Carries a click on a slot as a serializable value under a fixed serial name. Equality and
 * hashing compare variations and slotId, not the constant type.
 */
package engagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.EngagementType

@Serializable
@SerialName("com.dynamicyield.sdk.wrapper.core.models.engagment.SlotClickEngagement")
class SlotClickEngagement(
    val variations: List<String>? = null,
    val slotId: String
) : RewardStateSupplier() {
    val type: EngagementType = EngagementType.SLOT_CLICK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotClickEngagement) return false

        if (variations != other.variations) return false
        if (slotId != other.slotId) return false

        return true
    }

    override fun hashCode(): Int {
        // Variations come first here, with null counting as 0. With no variations, the result is 0
        // * 31 + slotId.hashCode(), which is just the slotId hash.
        var result = variations?.hashCode() ?: 0
        result = 31 * result + slotId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SlotClickEngagement(variations=$variations, slotId=$slotId)"
    }
}
