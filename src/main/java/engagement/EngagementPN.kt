/*
 * Carries a PN_CLICK engagement built from trackingData as a serializable value under a fixed
 * serial name. Its equality, hash and string form all rest on trackingData alone.
 */
package engagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.PnType

@Serializable
@SerialName("com.dynamicyield.sdk.wrapper.core.models.engagment.EngagementPN")
class EngagementPN(
    val trackingData: TrackingData
) : RewardStateSupplier() {
    val type: PnType = PnType.PN_CLICK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngagementPN) return false

        if (trackingData != other.trackingData) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to trackingData, so two instances are equal and hash alike exactly when
        // TrackingData's own equals and hashCode agree.
        return trackingData.hashCode()
    }

    override fun toString(): String {
        return "EngagementPN(trackingData=$trackingData)"
    }
}
