/*
 * Describes a delivery-capability query by address and optional wanted time. equals stays the
 * generated one over the five properties, while hashCode and toString also include the fixed
 * DISPATCH mode.
 */
package app.catalog

import app.billing.OrderTimePreference
import app.checkout2.HandoffMode

data class DeliveryCapabilityRequest(val timeWantedMode: OrderTimePreference?, val timeWantedUtc: String?, val street: String, val city: String, val zipCode: String){
	// the handoff mode is always DISPATCH, so it only takes part in hashCode and toString
	override fun hashCode(): Int {
		// The seed is the same for every instance, so objects that are equal still hash alike.
		var result = HandoffMode.DISPATCH.hashCode()
		// A null field adds 0 before the next multiply by 31.
		result = result * 31 + (timeWantedMode?.hashCode() ?: 0)
		result = result * 31 + (timeWantedUtc?.hashCode() ?: 0)
		result = result * 31 + street.hashCode()
		result = result * 31 + city.hashCode()
		result = result * 31 + zipCode.hashCode()
		return result
	}

	override fun toString(): String =
		"DeliveryCapabilityRequest(handoffMode=${HandoffMode.DISPATCH}, timeWantedMode=$timeWantedMode, timeWantedUtc=$timeWantedUtc, street=$street, city=$city, zipCode=$zipCode)"
}
