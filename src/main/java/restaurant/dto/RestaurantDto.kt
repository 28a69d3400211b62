/*
 * Holds one restaurant in the API's shape, and convertToEntity copies it into the app's
 * Restaurant. The internal constructor takes each element as nullable along with three masks:
 * element i is bit i of seen0 below 32, bit i−32 of seen1 below 64, and otherwise bit i−64 of
 * seen2, so calendars, element 69, is 32 in seen2. The first checkFields mask, −262405, has every
 * bit set except 4, 256 and 262144, which are the bits tested for brand, contextualPricing and
 * extref; 1602214910 and 31 likewise leave out each tested bit. The companion's serializer array
 * keeps the same element order, so a moved or added property shifts bits, masks and entries
 * together.
 */
package restaurant.dto

import app.billing.OrderTimePreference
import app.catalog.DeliveryFeeTier
import app.catalog.FeeType
import app.catalog.Label
import app.catalog.QualificationCriteria
import app.catalog.Restaurant
import app.catalog.RestaurantCustomField
import app.catalog.RestaurantMetadata
import app.checkout2.HandoffMode

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import app.billing.dto.ContextualPricingDto
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Represents the API model for a restaurant.
 */
@Serializable(with = RestaurantDtoSerializer::class)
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

    val deliveryFeeTiers: List<DeliveryFeeTierDto>,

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

    val customFields: List<RestaurantCustomFieldDto>? = null,

    val labels: List<LabelDto>,

    val metadata: List<MetadataDto>? = null,

    val supportedTimeModes: List<TimeModeDto>,

    val attributes: List<String>,

    val supportedCountries: List<String>,

    val supportedArrivalMessageHandoffModes: List<String>,

    val supportsOnlineOrdering: Boolean,

    val calendars : List<CalendarDto>? = null
) {
    /**
     * The restaurant as the app reads it. Absent texts are empty; time and handoff modes the app doesn't
     * know are left out; a custom field's criteria and a fee tier's type are read from the API's text.
     */
    fun convertToEntity(): Restaurant = Restaurant(
        id = id,
        name = name,
        brand = brand ?: "",
        storeName = storeName,
        telephone = telephone,
        streetAddress = streetAddress,
        crossStreet = crossStreet,
        city = city,
        contextualPricing = contextualPricing?.toContextualPricing(),
        state = state,
        zip = zip,
        country = country,
        latitude = latitude,
        longitude = longitude,
        utcOffset = utcOffset,
        url = url,
        mobileUrl = mobileUrl,
        distance = distance,
        extref = extref ?: "",
        advanceOnly = advanceOnly,
        advanceOrderDays = advanceOrderDays,
        supportsCoupons = supportsCoupons,
        supportsLoyalty = supportsLoyalty,
        supportedCardTypes = supportedCardTypes,
        supportsManualFire = supportsManualFire,
        canDeliver = canDeliver,
        canPickup = canPickup,
        supportsCurbside = supportsCurbside,
        supportsDispatch = supportsDispatch,
        supportsDineIn = supportsDineIn,
        deliveryArea = deliveryArea,
        minDeliveryOrder = minDeliveryOrder,
        maxDeliveryOrder = maxDeliveryOrder,
        minPickupOrder = minPickupOrder,
        maxPayInStoreOrder = maxPayInStoreOrder,
        deliveryFee = deliveryFee,
        deliveryFeeTiers = deliveryFeeTiers.map { DeliveryFeeTier(FeeType.fromValue(it.feeType), it.amount, it.subtotalMinimum) },
        supportsTip = supportsTip,
        supportsSpecialInstructions = supportsSpecialInstructions,
        specialInstructionsMaxLength = specialInstructionsMaxLength,
        supportsGuestOrdering = supportsGuestOrdering,
        requiresPhoneNumber = requiresPhoneNumber,
        requiresOnlineOrdering = requiresOnlineOrdering,
        supportsNationalMenu = supportsNationalMenu,
        supportsFeedback = supportsFeedback,
        supportsSplitPayment = supportsSplitPayment,
        slug = slug,
        isAvailable = isAvailable,
        isCurrentlyOpen = isCurrentlyOpen,
        supportsGroupOrders = supportsGroupOrders,
        supportsProductRecipientNames = supportsProductRecipientNames,
        supportsBasketTransfers = supportBasketTransfers,
        allowHandoffChoiceAtManualFire = allowHandoffChoiceAtManualFire,
        productRecipientNameLabel = productRecipientNameLabel,
        customerFacingMessage = customerFacingMessage,
        availabilityMessage = availabilityMessage ?: "",
        supportsDriveThru = supportsDriveThru,
        showCalories = showCalories,
        acceptsOrdersUntilClose = acceptsOrdersUntilClose,
        acceptsOrdersBeforeOpen = acceptsOrdersBeforeOpen,
        suggestedTipPercentage = suggestedTipPercentage,
        customFields = customFields?.map {
            // A custom field's null validationRegex becomes an empty text, and its
            // qualificationCriteria text goes through QualificationCriteria.fromValue. A null
            // customFields list stays null, as metadata does, whereas a null calendars list
            // becomes an empty list. Among the plain copies, brand, extref and availabilityMessage
            // also turn null into an empty text, and the DTO's supportBasketTransfers lands in the
            // entity's supportsBasketTransfers.
            RestaurantCustomField(it.id, it.label, it.required, it.validationRegex ?: "", QualificationCriteria.fromValue(it.qualificationCriteria))
        },
        labels = labels.map { Label(it.key, it.value) },
        metadata = metadata?.map { RestaurantMetadata(it.key, it.value) },
        supportedTimeModes = supportedTimeModes.mapNotNull { mode -> OrderTimePreference.entries.firstOrNull { it.value == mode.type } },
        attributes = attributes,
        supportedCountries = supportedCountries,
        supportedArrivalMessageHandoffModes = supportedArrivalMessageHandoffModes.mapNotNull { handoffModeOf(it) },
        supportsOnlineOrdering = supportsOnlineOrdering,
        calendars = calendars?.map { it.convertToEntity() } ?: emptyList(),
    )

    // Returns the first HandoffMode in declaration order whose value equals the text when letter
    // case is ignored, or null when none does. convertToEntity's mapNotNull then drops that entry,
    // so an unknown text disappears from the list instead of failing the conversion. Time modes
    // are matched differently there: a mode's type must equal an OrderTimePreference value
    // exactly, letter case included, and unmatched modes are likewise dropped, with the first
    // match in declaration order winning.
    private fun handoffModeOf(value: String?): HandoffMode? =
        HandoffMode.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, seen1: Int, seen2: Int, id: RestaurantId?, name: String?, brand: String?, storeName: String?, telephone: String?, crossStreet: String?, streetAddress: String?, city: String?, contextualPricing: ContextualPricingDto?, state: String?, zip: String?, country: String?, latitude: Double?, longitude: Double?, utcOffset: Float?, url: String?, mobileUrl: String?, distance: Double?, extref: String?, advanceOnly: Boolean?, advanceOrderDays: Int?, supportsCoupons: Boolean?, supportsLoyalty: Boolean?, supportedCardTypes: String?, supportsManualFire: Boolean?, canDeliver: Boolean?, canPickup: Boolean?, supportsCurbside: Boolean?, supportsDispatch: Boolean?, supportsDineIn: Boolean?, deliveryArea: String?, minDeliveryOrder: Double?, maxDeliveryOrder: Double?, minPickupOrder: Double?, maxPayInStoreOrder: Double?, deliveryFee: Double?, deliveryFeeTiers: List<DeliveryFeeTierDto>?, supportsTip: Boolean?, supportsSpecialInstructions: Boolean?, specialInstructionsMaxLength: Int?, supportsGuestOrdering: Boolean?, requiresPhoneNumber: Boolean?, requiresOnlineOrdering: Boolean?, supportsNationalMenu: Boolean?, supportsFeedback: Boolean?, supportsSplitPayment: Boolean?, slug: String?, isAvailable: Boolean?, isCurrentlyOpen: Boolean?, supportsGroupOrders: Boolean?, supportsProductRecipientNames: Boolean?, supportBasketTransfers: Boolean?, allowHandoffChoiceAtManualFire: Boolean?, productRecipientNameLabel: String?, customerFacingMessage: String?, availabilityMessage: String?, supportsDriveThru: Boolean?, showCalories: Boolean?, acceptsOrdersUntilClose: Boolean?, acceptsOrdersBeforeOpen: Boolean?, suggestedTipPercentage: Float?, customFields: List<RestaurantCustomFieldDto>?, labels: List<LabelDto>?, metadata: List<MetadataDto>?, supportedTimeModes: List<TimeModeDto>?, attributes: List<String>?, supportedCountries: List<String>?, supportedArrivalMessageHandoffModes: List<String>?, supportsOnlineOrdering: Boolean?, calendars: List<CalendarDto>?) : this(
        id = run { checkFields(seen0, -262405, RestaurantDtoSerializer.descriptor); checkFields(seen1, 1602214910, RestaurantDtoSerializer.descriptor); checkFields(seen2, 31, RestaurantDtoSerializer.descriptor); id as RestaurantId },
        name = name as String,
        brand = if (seen0 and 4 != 0) brand else null,
        storeName = storeName as String,
        telephone = telephone as String,
        crossStreet = crossStreet as String,
        streetAddress = streetAddress as String,
        city = city as String,
        contextualPricing = if (seen0 and 256 != 0) contextualPricing else null,
        state = state as String,
        zip = zip as String,
        country = country as String,
        latitude = latitude as Double,
        longitude = longitude as Double,
        utcOffset = utcOffset as Float,
        url = url as String,
        mobileUrl = mobileUrl as String,
        distance = distance as Double,
        extref = if (seen0 and 262144 != 0) extref else null,
        advanceOnly = advanceOnly as Boolean,
        advanceOrderDays = advanceOrderDays as Int,
        supportsCoupons = supportsCoupons as Boolean,
        supportsLoyalty = supportsLoyalty as Boolean,
        supportedCardTypes = supportedCardTypes as String,
        supportsManualFire = supportsManualFire as Boolean,
        canDeliver = canDeliver as Boolean,
        canPickup = canPickup as Boolean,
        supportsCurbside = supportsCurbside as Boolean,
        supportsDispatch = supportsDispatch as Boolean,
        supportsDineIn = supportsDineIn as Boolean,
        deliveryArea = deliveryArea as String,
        minDeliveryOrder = minDeliveryOrder as Double,
        maxDeliveryOrder = if (seen1 and 1 != 0) maxDeliveryOrder else null,
        minPickupOrder = minPickupOrder as Double,
        maxPayInStoreOrder = maxPayInStoreOrder as Double,
        deliveryFee = deliveryFee as Double,
        deliveryFeeTiers = deliveryFeeTiers as List<DeliveryFeeTierDto>,
        supportsTip = supportsTip as Boolean,
        supportsSpecialInstructions = supportsSpecialInstructions as Boolean,
        specialInstructionsMaxLength = specialInstructionsMaxLength as Int,
        supportsGuestOrdering = supportsGuestOrdering as Boolean,
        requiresPhoneNumber = requiresPhoneNumber as Boolean,
        requiresOnlineOrdering = if (seen1 and 1024 != 0) requiresOnlineOrdering else null,
        supportsNationalMenu = supportsNationalMenu as Boolean,
        supportsFeedback = supportsFeedback as Boolean,
        supportsSplitPayment = if (seen1 and 8192 != 0) supportsSplitPayment else null,
        slug = slug as String,
        isAvailable = isAvailable as Boolean,
        isCurrentlyOpen = isCurrentlyOpen as Boolean,
        supportsGroupOrders = supportsGroupOrders as Boolean,
        supportsProductRecipientNames = supportsProductRecipientNames as Boolean,
        supportBasketTransfers = supportBasketTransfers as Boolean,
        allowHandoffChoiceAtManualFire = allowHandoffChoiceAtManualFire as Boolean,
        productRecipientNameLabel = productRecipientNameLabel as String,
        customerFacingMessage = customerFacingMessage as String,
        availabilityMessage = if (seen1 and 8388608 != 0) availabilityMessage else null,
        supportsDriveThru = supportsDriveThru as Boolean,
        showCalories = showCalories as Boolean,
        acceptsOrdersUntilClose = acceptsOrdersUntilClose as Boolean,
        acceptsOrdersBeforeOpen = acceptsOrdersBeforeOpen as Boolean,
        suggestedTipPercentage = suggestedTipPercentage as Float,
        customFields = if (seen1 and 536870912 != 0) customFields else null,
        labels = labels as List<LabelDto>,
        metadata = if (seen1 and -2147483648 != 0) metadata else null,
        supportedTimeModes = supportedTimeModes as List<TimeModeDto>,
        attributes = attributes as List<String>,
        supportedCountries = supportedCountries as List<String>,
        supportedArrivalMessageHandoffModes = supportedArrivalMessageHandoffModes as List<String>,
        supportsOnlineOrdering = supportsOnlineOrdering as Boolean,
        calendars = if (seen2 and 32 != 0) calendars else null,
    )

    // Holds seventy entries, one for each property in declaration order. The nullable serializers
    // sit exactly at elements 2, 8, 18, 32, 42, 45, 55, 61, 63 and 69, the same elements whose
    // bits the internal constructor tests before falling back to null. Entries are Lazy values
    // read through their value property. Changing a property's type needs its entry here changed
    // at the same index.
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { ContextualPricingDto.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Float.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer().nullable },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { ListSerializer(DeliveryFeeTierDto.serializer()) },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Float.serializer() },
            lazyElement { ListSerializer(RestaurantCustomFieldDto.serializer()).nullable },
            lazyElement { ListSerializer(LabelDto.serializer()) },
            lazyElement { ListSerializer(MetadataDto.serializer()).nullable },
            lazyElement { ListSerializer(TimeModeDto.serializer()) },
            lazyElement { ListSerializer(String.serializer()) },
            lazyElement { ListSerializer(String.serializer()) },
            lazyElement { ListSerializer(String.serializer()) },
            lazyElement { Boolean.serializer() },
            lazyElement { ListSerializer(CalendarDto.serializer()).nullable },
        )
    }
}
