/*
 * Holds one restaurant's catalog record as read-only properties and derives a few values once, at
 * construction: two catering flags from attributes, three pickup-instruction labels from labels,
 * and a cached address string. Opening checks go through calendars. findScheduleByMode picks the
 * calendar for a mode, and isOpenAt passes that calendar a supplied time, or the current time in
 * the restaurant's own UTC offset, and asks findRange for a match. equals, hashCode and toString
 * are written out by hand over every constructor property in declaration order, so a new property
 * must be added to all three.
 */
package app.catalog

import app.billing.OrderTimePreference
import app.checkout2.HandoffMode
import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Catalog entry for one restaurant. Every constructor property is read-only, and only isSelected
 * and highlighted can change after construction. Neither takes part in equals, hashCode or
 * toString, so toggling them never changes equality or the hash while the object is a set element
 * or map key.
 */
class Restaurant(
    val id: RestaurantId,
    val name: String,
    val brand: String,
    val storeName: String,
    val telephone: String,
    val streetAddress: String,
    val crossStreet: String,
    val city: String,
    val contextualPricing: ContextualPricing?,
    val state: String,
    val zip: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val utcOffset: Float,
    val url: String,
    val mobileUrl: String,
    val distance: Double,
    val extref: String,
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
    val maxDeliveryOrder: Double?,
    val minPickupOrder: Double,
    val maxPayInStoreOrder: Double,
    val deliveryFee: Double,
    val deliveryFeeTiers: List<Any>,
    val supportsTip: Boolean,
    val supportsSpecialInstructions: Boolean,
    val specialInstructionsMaxLength: Int,
    val supportsGuestOrdering: Boolean,
    val requiresPhoneNumber: Boolean,
    val requiresOnlineOrdering: Boolean?,
    val supportsNationalMenu: Boolean,
    val supportsFeedback: Boolean,
    val supportsSplitPayment: Boolean?,
    val slug: String,
    val isAvailable: Boolean,
    val isCurrentlyOpen: Boolean,
    val supportsGroupOrders: Boolean,
    val supportsProductRecipientNames: Boolean,
    val supportsBasketTransfers: Boolean,
    val allowHandoffChoiceAtManualFire: Boolean,
    val productRecipientNameLabel: String,
    val customerFacingMessage: String,
    val availabilityMessage: String,
    val supportsDriveThru: Boolean,
    val showCalories: Boolean,
    val acceptsOrdersUntilClose: Boolean,
    val acceptsOrdersBeforeOpen: Boolean,
    val suggestedTipPercentage: Float,
    val customFields: List<RestaurantCustomField>?,
    val labels: List<Label>,
    val metadata: List<RestaurantMetadata>?,
    val supportedTimeModes: List<OrderTimePreference>,
    val attributes: List<String>,
    val supportedCountries: List<String>,
    val supportedArrivalMessageHandoffModes: List<HandoffMode>,
    val supportsOnlineOrdering: Boolean,
    val calendars: List<Calendar>,
) {
    // Starts false on every new instance and is changed only from outside this class.
    var isSelected: Boolean = false
    // Set on restaurants that come from the user's favourites.
    var highlighted: Boolean = false
    // List.contains matches a whole element exactly and case-sensitively, so "catering kitchen" or
    // "Catering Kitchen " does not count; the value is computed once, during construction.
    val hasCateringKitchen: Boolean = attributes.contains("Catering Kitchen")
    // Independent of hasCateringKitchen: a list holding only "Catering Kitchen" leaves this false,
    // because contains compares whole strings, not substrings.
    val isCatering: Boolean = attributes.contains("Catering")
    // These three each hold the first label whose key equals a fixed key, or null when labels has
    // no such key; they are assigned in the init block below.
    val counterPickupInstructions: Label?
    val curbsidePickupInstructions: Label?
    val driveThruInstructions: Label?

    init {
        // A hand-written first-match scan with the same result as firstOrNull: it stops at the
        // first label with the counter-pickup key, so among duplicates the earlier label wins.
        val labelsIterator = labels.iterator()
        // Typed Any? so the same variable can carry either the matched label or null once the loop
        // ends.
        var element: Any? = null
        while (true) {
            if (!labelsIterator.hasNext()) {
                // Clearing element is what makes a pass with no match yield null; without it the
                // last label examined would be kept even though its key differs.
                element = null
                break
            }
            element = labelsIterator.next()
            // The cast cannot fail because labels is typed List<Label>; the key comparison is
            // exact and case-sensitive.
            if ((element as Label).key == "thanks_counterpickup_instructions") {
                break
            }
        }
        // as? turns the null left by an unmatched scan into a null property instead of throwing.
        this.counterPickupInstructions = element as? Label

        // Same rule as the counter-pickup scan: the first match wins, and an empty list or a
        // missing key gives null.
        this.curbsidePickupInstructions = labels.firstOrNull { it.key == "thanks_curbsidepickup_instructions" }

        this.driveThruInstructions = labels.firstOrNull { it.key == "thanks_drivethru_instructions" }
    }
    // Declared after init, so Kotlin builds it after the label scans, following declaration order.
    // crossStreet and country are left out. Example: "12 Main St", "Springfield", "IL", "62701"
    // gives "12 Main St, Springfield, IL 62701"; an empty city gives "12 Main St, , IL 62701".
    private val fullAddress: String = "$streetAddress, $city, $state $zip"

    // Returns the first calendar whose type equals timeMode, or null when calendars is empty or
    // holds none of that type. If two calendars share a type, list order decides which one is
    // used.
    fun findScheduleByMode(timeMode: CalendarType): Calendar? {
        for (element in calendars) {
            val calendar = element
            if (calendar.type != timeMode) {
                continue
            }
            // element and calendar are the same object, so returning either gives the same result.
            return element
        }

        // Reached only when nothing matched, which includes an empty calendars list.
        return null
    }

    // The result is true exactly when findRange returns a non-null value for the chosen time.
    // findScheduleByMode gives null for a mode with no calendar, and passing that null here reads
    // as closed.
    fun isOpenAt(schedule: Calendar?, date: LocalDateTime?): Boolean {
        var currentTime: LocalDateTime?
        if (schedule != null) {
            // utcOffset is converted to whole seconds, so 5.5 becomes +05:30 and -3.5 becomes
            // -03:30. Example: -4.0 at 16:00 UTC gives 12:00 local.
            // ZoneOffset.ofTotalSeconds throws for values outside -18..18 hours.
            currentTime = date ?: utcOffset.let {
                // A supplied date is used as it is, and utcOffset is then ignored. Without a date,
                // the current instant is moved to the restaurant's fixed offset and the offset is
                // then dropped. The clock time therefore follows the restaurant rather than the
                // device zone, but a fixed offset does not follow daylight-saving changes.
                LocalDateTime.from(
                    ZonedDateTime.now().toOffsetDateTime().withOffsetSameInstant(
                        ZoneOffset.ofTotalSeconds(Math.round(it * 3600)),
                    ),
                )
            }
            // Only the null check matters; what findRange returns is not used any further.
            return schedule.findRange(currentTime) != null
        } else {
            // With no schedule, neither the clock nor utcOffset is consulted.
            return false
        }
    }
    // Joins the id's digits and name with a slash. It uses name, not slug, and applies no
    // escaping, so a slash inside name adds another path level.
    fun getSlugPath(): String {
        // Example: id 1042 and name "Main St" give "1042/Main St". toStringExpanded writes the
        // number in plain notation, without an exponent.
        return "${id.toStringExpanded()}/$name"
    }
    // Returns the string built once at construction, so it is not rebuilt on each call.
    fun getFullAddress(): String {
        return fullAddress
    }

    // Compares the same properties, in the same order, that hashCode mixes, so a property added to
    // one must be added to the other. Derived values such as fullAddress, the catering flags and
    // the instruction labels are not compared, since they follow from properties that are.
    override fun equals(other: Any?): Boolean {
        // The identity check skips the property walk when an instance is compared with itself.
        if (this === other) {
            return true
        }
        // The is-check also rejects null, so equals(null) returns false.
        if (other !is Restaurant) {
            return false
        }
        // Checks stop at the first property that differs, so their order affects only speed, not
        // the result.
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (brand != other.brand) {
            return false
        }
        if (storeName != other.storeName) {
            return false
        }
        if (telephone != other.telephone) {
            return false
        }
        if (streetAddress != other.streetAddress) {
            return false
        }
        if (crossStreet != other.crossStreet) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (contextualPricing != other.contextualPricing) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (zip != other.zip) {
            return false
        }
        if (country != other.country) {
            return false
        }
        // compareTo is used instead of == on Double, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode, which keeps equals and hashCode consistent for these
        // values.
        if (latitude.compareTo(other.latitude) != 0) {
            return false
        }
        if (longitude.compareTo(other.longitude) != 0) {
            return false
        }
        // utcOffset is a Float and follows the same compareTo rule as the Double fields, so 5.5f
        // and 5.5f match, but 0.0f and -0.0f do not.
        if (utcOffset.compareTo(other.utcOffset) != 0) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (mobileUrl != other.mobileUrl) {
            return false
        }
        if (distance.compareTo(other.distance) != 0) {
            return false
        }
        if (extref != other.extref) {
            return false
        }
        if (advanceOnly != other.advanceOnly) {
            return false
        }
        if (advanceOrderDays != other.advanceOrderDays) {
            return false
        }
        if (supportsCoupons != other.supportsCoupons) {
            return false
        }
        if (supportsLoyalty != other.supportsLoyalty) {
            return false
        }
        if (supportedCardTypes != other.supportedCardTypes) {
            return false
        }
        if (supportsManualFire != other.supportsManualFire) {
            return false
        }
        if (canDeliver != other.canDeliver) {
            return false
        }
        if (canPickup != other.canPickup) {
            return false
        }
        if (supportsCurbside != other.supportsCurbside) {
            return false
        }
        if (supportsDispatch != other.supportsDispatch) {
            return false
        }
        if (supportsDineIn != other.supportsDineIn) {
            return false
        }
        if (deliveryArea != other.deliveryArea) {
            return false
        }
        if (minDeliveryOrder.compareTo(other.minDeliveryOrder) != 0) {
            return false
        }
        // Two nulls compare equal here, and null never equals a number.
        if (maxDeliveryOrder != other.maxDeliveryOrder) {
            return false
        }
        if (minPickupOrder.compareTo(other.minPickupOrder) != 0) {
            return false
        }
        if (maxPayInStoreOrder.compareTo(other.maxPayInStoreOrder) != 0) {
            return false
        }
        if (deliveryFee.compareTo(other.deliveryFee) != 0) {
            return false
        }
        // Lists are equal only when their sizes match and their elements are equal position by
        // position, so the same entries in another order make two restaurants unequal. This
        // applies to every list compared below.
        if (deliveryFeeTiers != other.deliveryFeeTiers) {
            return false
        }
        if (supportsTip != other.supportsTip) {
            return false
        }
        if (supportsSpecialInstructions != other.supportsSpecialInstructions) {
            return false
        }
        if (specialInstructionsMaxLength != other.specialInstructionsMaxLength) {
            return false
        }
        if (supportsGuestOrdering != other.supportsGuestOrdering) {
            return false
        }
        if (requiresPhoneNumber != other.requiresPhoneNumber) {
            return false
        }
        if (requiresOnlineOrdering != other.requiresOnlineOrdering) {
            return false
        }
        if (supportsNationalMenu != other.supportsNationalMenu) {
            return false
        }
        if (supportsFeedback != other.supportsFeedback) {
            return false
        }
        if (supportsSplitPayment != other.supportsSplitPayment) {
            return false
        }
        if (slug != other.slug) {
            return false
        }
        if (isAvailable != other.isAvailable) {
            return false
        }
        if (isCurrentlyOpen != other.isCurrentlyOpen) {
            return false
        }
        if (supportsGroupOrders != other.supportsGroupOrders) {
            return false
        }
        if (supportsProductRecipientNames != other.supportsProductRecipientNames) {
            return false
        }
        if (supportsBasketTransfers != other.supportsBasketTransfers) {
            return false
        }
        if (allowHandoffChoiceAtManualFire != other.allowHandoffChoiceAtManualFire) {
            return false
        }
        if (productRecipientNameLabel != other.productRecipientNameLabel) {
            return false
        }
        if (customerFacingMessage != other.customerFacingMessage) {
            return false
        }
        if (availabilityMessage != other.availabilityMessage) {
            return false
        }
        if (supportsDriveThru != other.supportsDriveThru) {
            return false
        }
        if (showCalories != other.showCalories) {
            return false
        }
        if (acceptsOrdersUntilClose != other.acceptsOrdersUntilClose) {
            return false
        }
        if (acceptsOrdersBeforeOpen != other.acceptsOrdersBeforeOpen) {
            return false
        }
        // Same compareTo rule as the other floating-point fields.
        if (suggestedTipPercentage.compareTo(other.suggestedTipPercentage) != 0) {
            return false
        }
        // A null list and an empty list are not equal here, and hashCode agrees: null adds 0 while
        // an empty list's hash is 1.
        if (customFields != other.customFields) {
            return false
        }
        if (labels != other.labels) {
            return false
        }
        if (metadata != other.metadata) {
            return false
        }
        if (supportedTimeModes != other.supportedTimeModes) {
            return false
        }
        if (attributes != other.attributes) {
            return false
        }
        if (supportedCountries != other.supportedCountries) {
            return false
        }
        if (supportedArrivalMessageHandoffModes != other.supportedArrivalMessageHandoffModes) {
            return false
        }
        if (supportsOnlineOrdering != other.supportsOnlineOrdering) {
            return false
        }
        if (calendars != other.calendars) {
            return false
        }
        // Reached only after every compared property has matched.
        return true
    }

    // Uses the usual 31-multiplier chain over the same properties as equals, and each nullable
    // property adds 0 when null. Int arithmetic wraps on overflow, which only scrambles the value
    // further. Double and Float hashes come from their bit patterns, so values equal under
    // compareTo hash alike.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + telephone.hashCode()
        result = 31 * result + streetAddress.hashCode()
        result = 31 * result + crossStreet.hashCode()
        result = 31 * result + city.hashCode()
        // A null contextualPricing contributes 0, matching equals, where two nulls are equal.
        result = 31 * result + (contextualPricing?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + mobileUrl.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + extref.hashCode()
        result = 31 * result + advanceOnly.hashCode()
        result = 31 * result + advanceOrderDays.hashCode()
        result = 31 * result + supportsCoupons.hashCode()
        result = 31 * result + supportsLoyalty.hashCode()
        result = 31 * result + supportedCardTypes.hashCode()
        result = 31 * result + supportsManualFire.hashCode()
        result = 31 * result + canDeliver.hashCode()
        result = 31 * result + canPickup.hashCode()
        result = 31 * result + supportsCurbside.hashCode()
        result = 31 * result + supportsDispatch.hashCode()
        result = 31 * result + supportsDineIn.hashCode()
        result = 31 * result + deliveryArea.hashCode()
        result = 31 * result + minDeliveryOrder.hashCode()
        result = 31 * result + (maxDeliveryOrder?.hashCode() ?: 0)
        result = 31 * result + minPickupOrder.hashCode()
        result = 31 * result + maxPayInStoreOrder.hashCode()
        result = 31 * result + deliveryFee.hashCode()
        result = 31 * result + deliveryFeeTiers.hashCode()
        result = 31 * result + supportsTip.hashCode()
        result = 31 * result + supportsSpecialInstructions.hashCode()
        result = 31 * result + specialInstructionsMaxLength.hashCode()
        result = 31 * result + supportsGuestOrdering.hashCode()
        result = 31 * result + requiresPhoneNumber.hashCode()
        result = 31 * result + (requiresOnlineOrdering?.hashCode() ?: 0)
        result = 31 * result + supportsNationalMenu.hashCode()
        result = 31 * result + supportsFeedback.hashCode()
        result = 31 * result + (supportsSplitPayment?.hashCode() ?: 0)
        result = 31 * result + slug.hashCode()
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + isCurrentlyOpen.hashCode()
        result = 31 * result + supportsGroupOrders.hashCode()
        result = 31 * result + supportsProductRecipientNames.hashCode()
        result = 31 * result + supportsBasketTransfers.hashCode()
        result = 31 * result + allowHandoffChoiceAtManualFire.hashCode()
        result = 31 * result + productRecipientNameLabel.hashCode()
        result = 31 * result + customerFacingMessage.hashCode()
        result = 31 * result + availabilityMessage.hashCode()
        result = 31 * result + supportsDriveThru.hashCode()
        result = 31 * result + showCalories.hashCode()
        result = 31 * result + acceptsOrdersUntilClose.hashCode()
        result = 31 * result + acceptsOrdersBeforeOpen.hashCode()
        result = 31 * result + suggestedTipPercentage.hashCode()
        result = 31 * result + (customFields?.hashCode() ?: 0)
        result = 31 * result + labels.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + supportedTimeModes.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + supportedCountries.hashCode()
        result = 31 * result + supportedArrivalMessageHandoffModes.hashCode()
        result = 31 * result + supportsOnlineOrdering.hashCode()
        result = 31 * result + calendars.hashCode()
        return result
    }

    // Writes every constructor property in declaration order as name=value. Nulls print as "null"
    // and strings are not quoted, so a value that contains ", " can look like extra fields. The
    // output includes the telephone and street address text.
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("Restaurant(")
        builder.append("id=")
        builder.append(id)
        builder.append(", name=")
        builder.append(name)
        builder.append(", brand=")
        builder.append(brand)
        builder.append(", storeName=")
        builder.append(storeName)
        builder.append(", telephone=")
        builder.append(telephone)
        builder.append(", streetAddress=")
        builder.append(streetAddress)
        builder.append(", crossStreet=")
        builder.append(crossStreet)
        builder.append(", city=")
        builder.append(city)
        builder.append(", contextualPricing=")
        builder.append(contextualPricing)
        builder.append(", state=")
        builder.append(state)
        builder.append(", zip=")
        builder.append(zip)
        builder.append(", country=")
        builder.append(country)
        builder.append(", latitude=")
        builder.append(latitude)
        builder.append(", longitude=")
        builder.append(longitude)
        builder.append(", utcOffset=")
        builder.append(utcOffset)
        builder.append(", url=")
        builder.append(url)
        builder.append(", mobileUrl=")
        builder.append(mobileUrl)
        builder.append(", distance=")
        builder.append(distance)
        builder.append(", extref=")
        builder.append(extref)
        builder.append(", advanceOnly=")
        builder.append(advanceOnly)
        builder.append(", advanceOrderDays=")
        builder.append(advanceOrderDays)
        builder.append(", supportsCoupons=")
        builder.append(supportsCoupons)
        builder.append(", supportsLoyalty=")
        builder.append(supportsLoyalty)
        builder.append(", supportedCardTypes=")
        builder.append(supportedCardTypes)
        builder.append(", supportsManualFire=")
        builder.append(supportsManualFire)
        builder.append(", canDeliver=")
        builder.append(canDeliver)
        builder.append(", canPickup=")
        builder.append(canPickup)
        builder.append(", supportsCurbside=")
        builder.append(supportsCurbside)
        builder.append(", supportsDispatch=")
        builder.append(supportsDispatch)
        builder.append(", supportsDineIn=")
        builder.append(supportsDineIn)
        builder.append(", deliveryArea=")
        builder.append(deliveryArea)
        builder.append(", minDeliveryOrder=")
        builder.append(minDeliveryOrder)
        builder.append(", maxDeliveryOrder=")
        builder.append(maxDeliveryOrder)
        builder.append(", minPickupOrder=")
        builder.append(minPickupOrder)
        builder.append(", maxPayInStoreOrder=")
        builder.append(maxPayInStoreOrder)
        builder.append(", deliveryFee=")
        builder.append(deliveryFee)
        builder.append(", deliveryFeeTiers=")
        builder.append(deliveryFeeTiers)
        builder.append(", supportsTip=")
        builder.append(supportsTip)
        builder.append(", supportsSpecialInstructions=")
        builder.append(supportsSpecialInstructions)
        builder.append(", specialInstructionsMaxLength=")
        builder.append(specialInstructionsMaxLength)
        builder.append(", supportsGuestOrdering=")
        builder.append(supportsGuestOrdering)
        builder.append(", requiresPhoneNumber=")
        builder.append(requiresPhoneNumber)
        builder.append(", requiresOnlineOrdering=")
        builder.append(requiresOnlineOrdering)
        builder.append(", supportsNationalMenu=")
        builder.append(supportsNationalMenu)
        builder.append(", supportsFeedback=")
        builder.append(supportsFeedback)
        builder.append(", supportsSplitPayment=")
        builder.append(supportsSplitPayment)
        builder.append(", slug=")
        builder.append(slug)
        builder.append(", isAvailable=")
        builder.append(isAvailable)
        builder.append(", isCurrentlyOpen=")
        builder.append(isCurrentlyOpen)
        builder.append(", supportsGroupOrders=")
        builder.append(supportsGroupOrders)
        builder.append(", supportsProductRecipientNames=")
        builder.append(supportsProductRecipientNames)
        builder.append(", supportsBasketTransfers=")
        builder.append(supportsBasketTransfers)
        builder.append(", allowHandoffChoiceAtManualFire=")
        builder.append(allowHandoffChoiceAtManualFire)
        builder.append(", productRecipientNameLabel=")
        builder.append(productRecipientNameLabel)
        builder.append(", customerFacingMessage=")
        builder.append(customerFacingMessage)
        builder.append(", availabilityMessage=")
        builder.append(availabilityMessage)
        builder.append(", supportsDriveThru=")
        builder.append(supportsDriveThru)
        builder.append(", showCalories=")
        builder.append(showCalories)
        builder.append(", acceptsOrdersUntilClose=")
        builder.append(acceptsOrdersUntilClose)
        builder.append(", acceptsOrdersBeforeOpen=")
        builder.append(acceptsOrdersBeforeOpen)
        builder.append(", suggestedTipPercentage=")
        builder.append(suggestedTipPercentage)
        builder.append(", customFields=")
        builder.append(customFields)
        builder.append(", labels=")
        builder.append(labels)
        builder.append(", metadata=")
        builder.append(metadata)
        builder.append(", supportedTimeModes=")
        builder.append(supportedTimeModes)
        builder.append(", attributes=")
        builder.append(attributes)
        builder.append(", supportedCountries=")
        builder.append(supportedCountries)
        builder.append(", supportedArrivalMessageHandoffModes=")
        builder.append(supportedArrivalMessageHandoffModes)
        builder.append(", supportsOnlineOrdering=")
        builder.append(supportsOnlineOrdering)
        builder.append(", calendars=")
        builder.append(calendars)
        // The closing parenthesis mirrors the opening "Restaurant(" prefix.
        builder.append(')')
        return builder.toString()
    }
}
