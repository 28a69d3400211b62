/*
 * Models a basket read from JSON through Moshi and derives fees, tips, a promo code and an order
 * type from its amounts, delivery mode and custom fields. The four note fields are mutable and sit
 * outside the constructor, so duplicate copies them by hand, and equals and hashCode both include
 * them. Derived values such as menuTypeField, hasCateringMenu and isAsap are computed once when
 * the object is built, from the constructor values only.
 */
package com.mobile.potbelly.data.network.model.basket

import com.mobile.potbelly.data.network.model.billing.GiftCard
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

@JsonClass(generateAdapter = true)
data class Basket(
    val id: String,
    @Json(name = "vendorid") val vendorId: Long,
    @Json(name = "deliveryaddress") val deliveryAddress: DispatchAddress? = null,
    @Json(name = "deliverymode") val deliveryMode: String,
    @Json(name = "timemode") val timeMode: String? = null,
    @Json(name = "earliestreadytime") val earliestReadyTime: String,
    @Json(name = "timewanted") val timeWanted: String? = null,
    val products: List<BasketProduct>? = null,
    @Json(name = "appliedrewards") val appliedRewards: List<BasketAppliedReward>? = null,
    @Json(name = "customerhandoffcharge") val handoffCharge: Float = 0f,
    @Json(name = "salestax") val salesTax: Float = 0f,
    val total: Float = 0f,
    val subtotal: Float = 0f,
    val tip: Float = 0f,
    val discount: Float = 0f,
    @Json(name = "customfields") val customFields: List<BasketCustomField>? = null,
    @Json(name = "allowstip") val allowTips: Boolean = false,
    val coupon: BasketCoupon? = null
) {

    var note: String? = null
    var couponCode: String? = null
    var giftNote: String? = null
    var driverNote: String? = null

    /**
     * Returns the smaller of the gift card balance and the total, and a null card counts as a zero
     * balance: with a total of 20, a balance of 12.5 gives 12.5 and a balance of 30 gives 20.
     */
    fun clampToGiftCard(giftCard: GiftCard?): Float {
        val balance = giftCard?.balance ?: 0f
        return if (balance < total) balance else total
    }

    /**
     * If at least one reward is applied, the first reward's reference is always returned, since
     * reference is non-null. Only when the reward list is null or empty does this fall back to the
     * coupon's code, and it gives null if there is no coupon.
     */
    fun getPromoCode(): String? = appliedRewards?.firstOrNull()?.reference ?: coupon?.couponCode

    /**
     * Holds the first custom field labelled MenuType, or null when there is none or customFields
     * is null.
     */
    val menuTypeField = customFields?.firstOrNull { it.label == "MenuType" }

    /**
     * True only when some field has the label MenuType and the value exactly catering; a null
     * field list gives false.
     */
    val hasCateringMenu = customFields?.any { it.label == "MenuType" && it.value == "catering" } ?: false

    val isAsap = timeMode == "asap"

    /**
     * Catering baskets get the 15% default tip and all others get 10% of the subtotal, so a
     * subtotal of 40 gives 6 or 4.
     */
    fun getServiceFee(): Float = if (hasCateringMenu) {
        getDefaultTip()
    } else {
        (subtotal * .1f)
    }

    /**
     * Catering baskets get 18% of the subtotal and all others get the 15% default tip, so a
     * subtotal of 40 gives 7.2 or 6.
     */
    fun getCateringFee(): Float = if (hasCateringMenu) {
        subtotal * .18f
    } else {
        getDefaultTip()
    }

    /**
     * True whenever a card is given, or when the gift card balance is strictly greater than the
     * total; a balance exactly equal to the total gives false.
     */
    fun requiresAlternatePayment(card: CardInfo?, giftCard: GiftCard?): Boolean {
        return card != null || (giftCard != null && giftCard.balance > total)
    }

    fun getDefaultTip(): Float = (subtotal * .15f)

    /**
     * Rounds the 15% tip to two decimals, half-up. BigDecimal is built from the float widened to a
     * double, so rounding works on that exact binary value; for example, a subtotal of 10 gives
     * 1.5.
     */
    fun getRoundedDefaultTip(): Double = BigDecimal(getDefaultTip().toDouble()).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * Matches deliveryMode case-sensitively, and any mode not listed falls through to BUSINESS.
     */
    fun getOrderType(): CalendarType {
        return when (deliveryMode) {
            "drivethru" -> CalendarType.DRIVE_THRU
            "dispatch" -> CalendarType.DELIVERY
            "curbside" -> CalendarType.CURBSIDE
            "pickup" -> CalendarType.IN_SHOP
            else -> CalendarType.BUSINESS
        }
    }

    /**
     * Counts product lines, not units: quantities 3 and 1 give 2 here but 4 from itemCount, and a
     * null list gives 0.
     */
    val productCount: Int get() {
        return products?.size ?: 0
    }

    /** The items in the bag, each product counted by its quantity. */
    fun itemCount(): Int = products?.sumOf { it.quantity } ?: 0

    fun isDispatch(): Boolean {
        return deliveryMode == "dispatch"
    }

    /**
     * Curbside and drive-thru also count as pickup, while dispatch and any other mode give false.
     */
    fun isPickup(): Boolean = deliveryMode == "pickup" || deliveryMode == "curbside" || deliveryMode == "drivethru"

    /**
     * The new basket shares the same products, rewards and custom field list instances. Tip,
     * discount and allowTips go back to their defaults of 0 and false, and coupon is null, so
     * getPromoCode on the copy can only return an applied reward's reference.
     */
    fun duplicate(): Basket = Basket(
        id = id,
        vendorId = vendorId,
        deliveryAddress = deliveryAddress,
        deliveryMode = deliveryMode,
        timeMode = timeMode,
        earliestReadyTime = earliestReadyTime,
        timeWanted = timeWanted,
        products = products,
        appliedRewards = appliedRewards,
        handoffCharge = handoffCharge,
        salesTax = salesTax,
        total = total,
        subtotal = subtotal,
        customFields = customFields,
        coupon = null
    ).also {
        it.note = note
        it.couponCode = couponCode
        it.giftNote = giftNote
        it.driverNote = driverNote
    }

    // Tip, discount, custom fields, allowTips and coupon are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact Basket class, so an instance of any subclass never equals a Basket.
        if (Basket::class.java != other?.javaClass) return false

        other as Basket

        if (id != other.id) return false
        if (vendorId != other.vendorId) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (deliveryMode != other.deliveryMode) return false
        if (timeMode != other.timeMode) return false
        if (earliestReadyTime != other.earliestReadyTime) return false
        if (timeWanted != other.timeWanted) return false
        if (products != other.products) return false
        if (appliedRewards != other.appliedRewards) return false
        if (handoffCharge != other.handoffCharge) return false
        if (salesTax != other.salesTax) return false
        if (total != other.total) return false
        if (subtotal != other.subtotal) return false
        if (note != other.note) return false
        if (couponCode != other.couponCode) return false
        if (giftNote != other.giftNote) return false
        if (driverNote != other.driverNote) return false
        return isAsap == other.isAsap
    }

    /**
     * Combines the same fields that equals compares, so any two baskets that are equal get the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + vendorId.hashCode()
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + deliveryMode.hashCode()
        result = 31 * result + (timeMode?.hashCode() ?: 0)
        result = 31 * result + earliestReadyTime.hashCode()
        result = 31 * result + (timeWanted?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (appliedRewards?.hashCode() ?: 0)
        result = 31 * result + handoffCharge.hashCode()
        result = 31 * result + salesTax.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + subtotal.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        result = 31 * result + (giftNote?.hashCode() ?: 0)
        result = 31 * result + (driverNote?.hashCode() ?: 0)
        result = 31 * result + isAsap.hashCode()
        return result
    }
}
