package restaurant.dto

import app.billing.dto.ContextualPricingDto
import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Represents the API model for a restaurant.
 */
@Serializable
data class RestaurantDto(

    val id: RestaurantId,

    val name: String,

    val brand: String? = null,

    val storeName: String,

    val telephone: String,

    val crossStreet: String,

    val streetAddress: String,

    val city: String,

    val contextualPricing: ContextualPricingDto? = null,

    val state: String,

    val zip: String,

    val country: String,

    val latitude: Double,

    val longitude: Double,

    val utcOffset: Float,

    val url: String,

    val mobileUrl: String,

    val distance: Double,

    val extref: String? = null,

    val advanceOnly: Boolean,

    val advanceOrderDays: Int,

    val supportsCoupons: Boolean,

    val supportsLoyalty: Boolean,

    val supportedCardTypes: String,

    val supportsManualFire: Boolean,

    val canDeliver: Boolean,

    val canPickup: Boolean,

    val supportsCurbside: Boolean,

    val supportsDispatch: Boolean,

    val supportsDineIn: Boolean,

    val deliveryArea: String,

    val minDeliveryOrder: Double,

    val maxDeliveryOrder: Double? = null,

    val minPickupOrder: Double,

    val maxPayInStoreOrder: Double,

    val deliveryFee: Double,

    val deliveryFeeTiers: List<Any>,

    val supportsTip: Boolean,

    val supportsSpecialInstructions: Boolean,

    val specialInstructionsMaxLength: Int,

    val supportsGuestOrdering: Boolean,

    val requiresPhoneNumber: Boolean,

    val requiresOnlineOrdering: Boolean? = null,

    val supportsNationalMenu: Boolean,

    val supportsFeedback: Boolean,

    val supportsSplitPayment: Boolean? = null,

    val slug: String,

    val isAvailable: Boolean,

    val isCurrentlyOpen: Boolean,

    val supportsGroupOrders: Boolean,

    val supportsProductRecipientNames: Boolean,

    val supportBasketTransfers: Boolean,

    val allowHandoffChoiceAtManualFire: Boolean,

    val productRecipientNameLabel: String,

    val customerFacingMessage: String,

    val availabilityMessage: String? = null,

    val supportsDriveThru: Boolean,

    val showCalories: Boolean,

    val acceptsOrdersUntilClose: Boolean,

    val acceptsOrdersBeforeOpen: Boolean,

    val suggestedTipPercentage: Float,

    val customFields: List<Any>? = null,

    val labels: List<Any>,

    val metadata: List<Any>? = null,

    val supportedTimeModes: List<Any>,

    val attributes: List<Any>,

    val supportedCountries: List<Any>,

    val supportedArrivalMessageHandoffModes: List<Any>,

    val supportsOnlineOrdering: Boolean,

    val calendars : List<CalendarDto>? = null
)
