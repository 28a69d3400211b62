/*
 * Models a cart's pricing totals, taxes, fees, discounts, rewards, donations, timing, delivery
 * details and product list, with vendorId held as a BigDecimal under the RestaurantId alias.
 * Decoding goes through CartDtoSerializer, which passes an Int mask of the keys it read to the
 * internal mask constructor. That constructor checks the mask against the descriptor before
 * building the object. The companion's lazySerializers supply element serializers by index, so the
 * array order, the descriptor's element order and the constructor's parameter order must agree.
 */
package cart

import app.billing.dto.TaxResultDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import app.billing.dto.ContextualPricingDto
import app.billing.dto.DeliveryAddressDto
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Seven properties are nullable and default to null: timeWanted, coupon, deliveryAddress,
 * contextualPricing, customFields, validationMessages and onPremiseDetails. Every other property
 * must be supplied. Money amounts are Double, but suggestedTipAmount is a Float, so arithmetic
 * that mixes them needs a conversion. In the mask constructor, checkFields runs inside the first
 * argument's run block, before any required value is cast. Each optional parameter is kept only
 * when its own bit is set and becomes null otherwise, even if a value was passed. For example,
 * coupon is element 10, so it is kept only when bit 1024, which is 1 shl 10, is set.
 */
@Serializable(with = CartDtoSerializer::class)
data class CartDto(
    val id: String,
    val timeWanted: String? = null,
    val earliestReadyTime: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<TaxResultDto>,
    val suggestedTipAmount: Float,
    val discount: Double,
    val total: Double,
    val tip: Double,
    val coupon: CouponDto? = null,
    val couponDiscount: Double,
    val vendorId: RestaurantId,
    val deliveryMode: String,
    val isUpsellEnabled: Boolean,
    val wasUpSold: Boolean,
    val customerHandoffCharge: Double,
    val leadTimeEstimateMinutes: Int,
    val timeMode: String,
    val deliveryAddress: DeliveryAddressDto? = null,
    val appliedRewards: List<LoyaltyRewardDto>,
    val fees: List<CartFeeDto>,
    val totalFees: Double,
    val donations: List<CartDonationDto>,
    val contextualPricing: ContextualPricingDto? = null,
    val customFields: List<CartCustomFieldDto>? = null,
    val validationMessages: List<ValidationMessageDto>? = null,
    val allowsTip: Boolean,
    val discounts: List<DiscountDto>,
    val products: List<CartProductDto>,
    val onPremiseDetails: OnPremiseDetailsDto? = null
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: String?, timeWanted: String?, earliestReadyTime: String?, subtotal: Double?, salesTax: Double?, taxes: List<TaxResultDto>?, suggestedTipAmount: Float?, discount: Double?, total: Double?, tip: Double?, coupon: CouponDto?, couponDiscount: Double?, vendorId: RestaurantId?, deliveryMode: String?, isUpsellEnabled: Boolean?, wasUpSold: Boolean?, customerHandoffCharge: Double?, leadTimeEstimateMinutes: Int?, timeMode: String?, deliveryAddress: DeliveryAddressDto?, appliedRewards: List<LoyaltyRewardDto>?, fees: List<CartFeeDto>?, totalFees: Double?, donations: List<CartDonationDto>?, contextualPricing: ContextualPricingDto?, customFields: List<CartCustomFieldDto>?, validationMessages: List<ValidationMessageDto>?, allowsTip: Boolean?, discounts: List<DiscountDto>?, products: List<CartProductDto>?, onPremiseDetails: OnPremiseDetailsDto?) : this(
        id = run { checkFields(seen0, 955775997, CartDtoSerializer.descriptor); id as String },
        timeWanted = if (seen0 and 2 != 0) timeWanted else null,
        earliestReadyTime = earliestReadyTime as String,
        subtotal = subtotal as Double,
        salesTax = salesTax as Double,
        taxes = taxes as List<TaxResultDto>,
        suggestedTipAmount = suggestedTipAmount as Float,
        discount = discount as Double,
        total = total as Double,
        tip = tip as Double,
        coupon = if (seen0 and 1024 != 0) coupon else null,
        couponDiscount = couponDiscount as Double,
        vendorId = vendorId as RestaurantId,
        deliveryMode = deliveryMode as String,
        isUpsellEnabled = isUpsellEnabled as Boolean,
        wasUpSold = wasUpSold as Boolean,
        customerHandoffCharge = customerHandoffCharge as Double,
        leadTimeEstimateMinutes = leadTimeEstimateMinutes as Int,
        timeMode = timeMode as String,
        deliveryAddress = if (seen0 and 524288 != 0) deliveryAddress else null,
        appliedRewards = appliedRewards as List<LoyaltyRewardDto>,
        fees = fees as List<CartFeeDto>,
        totalFees = totalFees as Double,
        donations = donations as List<CartDonationDto>,
        contextualPricing = if (seen0 and 16777216 != 0) contextualPricing else null,
        customFields = if (seen0 and 33554432 != 0) customFields else null,
        validationMessages = if (seen0 and 67108864 != 0) validationMessages else null,
        allowsTip = allowsTip as Boolean,
        discounts = discounts as List<DiscountDto>,
        products = products as List<CartProductDto>,
        onPremiseDetails = if (seen0 and 1073741824 != 0) onPremiseDetails else null,
    )

    /**
     * lazySerializers holds 31 entries, one for each property in declaration order, from id at 0
     * to onPremiseDetails at 30. Each entry is a Lazy, so its serializer is created only when
     * first needed. The nullable entries are exactly the seven optional properties, and element 12
     * uses BigDecimalSerializer for vendorId. The mask bits in the constructor are powers of two
     * by the same index: deliveryAddress is element 19, so its bit is 524288, and onPremiseDetails
     * is element 30, so its bit is 1073741824. Adding or moving a property therefore means
     * updating this array, the descriptor and those bit values together.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { ListSerializer(TaxResultDto.serializer()) },
            lazyElement { Float.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { CouponDto.serializer().nullable },
            lazyElement { Double.serializer() },
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { String.serializer() },
            lazyElement { DeliveryAddressDto.serializer().nullable },
            lazyElement { ListSerializer(LoyaltyRewardDto.serializer()) },
            lazyElement { ListSerializer(CartFeeDto.serializer()) },
            lazyElement { Double.serializer() },
            lazyElement { ListSerializer(CartDonationDto.serializer()) },
            lazyElement { ContextualPricingDto.serializer().nullable },
            lazyElement { ListSerializer(CartCustomFieldDto.serializer()).nullable },
            lazyElement { ListSerializer(ValidationMessageDto.serializer()).nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { ListSerializer(DiscountDto.serializer()) },
            lazyElement { ListSerializer(CartProductDto.serializer()) },
            lazyElement { OnPremiseDetailsDto.serializer().nullable },
        )
    }
}
