/*
 * Describes one past order as it passes through serialization: identifiers, vendor, money amounts
 * held as Doubles, taxes, fees, discounts, products and timing strings. The annotation routes
 * encoding and decoding to RecentOrderDtoSerializer, and the internal constructor receives two Int
 * masks of the keys that were seen. That constructor checks the required bits through checkFields,
 * casts each required value, and substitutes null for an optional element whose bit is clear. The
 * companion's lazySerializers supplies one serializer per element. The property order, the mask
 * bit positions and that array's order must therefore all agree.
 */
package data.model.user

import cart.DiscountDto
import order.dto.OrderCustomFieldValueDto
import order.dto.OrderFeeDto
import order.dto.OrderProductDto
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
import restaurant.dto.RestaurantDto
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The 38 elements do not fit in the 32 bits of one Int, so element indexes 0–31 map to bits of
 * seen0 and indexes 32–37 map to bit (index − 32) of seen1. For example, restaurant at index 3 is
 * tested with seen0 and 8, which is 2^3. imageFileName at index 34 is tested with seen1 and 4,
 * which is 2^(34−32). The required mask for seen1 is 35, made of bits 0, 1 and 5: products,
 * unavailableProducts and isCatering. vendorId's type RestaurantId is the imported BigDecimal
 * alias and is encoded with BigDecimalSerializer.
 */
@Serializable(with = RecentOrderDtoSerializer::class)
data class RecentOrderDto(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val restaurant: RestaurantDto? = null,

    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<TaxResultDto>,
    val fees: List<OrderFeeDto>,
    val totalFees: Double,
    val total: Double,
    val timeMode: String,
    val tip: Double,
    val mode: String? = null,
    val billingAccountId: String? = null,
    val billingAccountIds: List<String>? = null,
    val contextualPricing: ContextualPricingDto? = null,
    val deliveryAddress: DeliveryAddressDto? = null,
    val customFields: List<OrderCustomFieldValueDto>,
    val posReferenceResponse: String? = null,
    val isEditable: Boolean,
    val discount: Double,
    val discounts: List<DiscountDto>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: String,
    val customerHandoffCharge: Double,
    val arrivalStatus: String? = null,
    val hasOloPass: Boolean,

    val products: List<OrderProductDto>,
    val unavailableProducts: List<OrderProductDto>,
    val imageFileName: String? = null,
    val images: List<Double>? = null,
    val imagePath: String? = null,
    val isCatering: Boolean,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, seen1: Int, id: String?, oloId: String?, vendorId: RestaurantId?, restaurant: RestaurantDto?, status: String?, subtotal: Double?, salesTax: Double?, taxes: List<TaxResultDto>?, fees: List<OrderFeeDto>?, totalFees: Double?, total: Double?, timeMode: String?, tip: Double?, mode: String?, billingAccountId: String?, billingAccountIds: List<String>?, contextualPricing: ContextualPricingDto?, deliveryAddress: DeliveryAddressDto?, customFields: List<OrderCustomFieldValueDto>?, posReferenceResponse: String?, isEditable: Boolean?, discount: Double?, discounts: List<DiscountDto>?, orderRef: String?, timePlaced: String?, readyTime: String?, vendorName: String?, vendorExtRef: String?, deliveryMode: String?, customerHandoffCharge: Double?, arrivalStatus: String?, hasOloPass: Boolean?, products: List<OrderProductDto>?, unavailableProducts: List<OrderProductDto>?, imageFileName: String?, images: List<Double>?, imagePath: String?, isCatering: Boolean?) : this(
        id = run { checkFields(seen0, -1074520073, RecentOrderDtoSerializer.descriptor); checkFields(seen1, 35, RecentOrderDtoSerializer.descriptor); id as String },
        oloId = oloId as String,
        vendorId = vendorId as RestaurantId,
        restaurant = if (seen0 and 8 != 0) restaurant else null,
        status = status as String,
        subtotal = subtotal as Double,
        salesTax = salesTax as Double,
        taxes = taxes as List<TaxResultDto>,
        fees = fees as List<OrderFeeDto>,
        totalFees = totalFees as Double,
        total = total as Double,
        timeMode = timeMode as String,
        tip = tip as Double,
        mode = if (seen0 and 8192 != 0) mode else null,
        billingAccountId = if (seen0 and 16384 != 0) billingAccountId else null,
        billingAccountIds = if (seen0 and 32768 != 0) billingAccountIds else null,
        contextualPricing = if (seen0 and 65536 != 0) contextualPricing else null,
        deliveryAddress = if (seen0 and 131072 != 0) deliveryAddress else null,
        customFields = customFields as List<OrderCustomFieldValueDto>,
        posReferenceResponse = if (seen0 and 524288 != 0) posReferenceResponse else null,
        isEditable = isEditable as Boolean,
        discount = discount as Double,
        discounts = discounts as List<DiscountDto>,
        orderRef = orderRef as String,
        timePlaced = timePlaced as String,
        readyTime = readyTime as String,
        vendorName = vendorName as String,
        vendorExtRef = vendorExtRef as String,
        deliveryMode = deliveryMode as String,
        customerHandoffCharge = customerHandoffCharge as Double,
        arrivalStatus = if (seen0 and 1073741824 != 0) arrivalStatus else null,
        hasOloPass = hasOloPass as Boolean,
        products = products as List<OrderProductDto>,
        unavailableProducts = unavailableProducts as List<OrderProductDto>,
        imageFileName = if (seen1 and 4 != 0) imageFileName else null,
        images = if (seen1 and 8 != 0) images else null,
        imagePath = if (seen1 and 16 != 0) imagePath else null,
        isCatering = isCatering as Boolean,
    )

    /**
     * The array holds 38 entries, one per property in declaration order. Adding, removing or
     * reordering a property means changing this array, the two masks and the bit tests together.
     * Only the elements that default to null use .nullable serializers, so an explicit null
     * decodes for those and not for the required ones. Each entry wraps its lambda's serializer in
     * a Lazy. products and unavailableProducts have separate entries built from the same element
     * serializer.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { BigDecimalSerializer },
            lazyElement { RestaurantDto.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { ListSerializer(TaxResultDto.serializer()) },
            lazyElement { ListSerializer(OrderFeeDto.serializer()) },
            lazyElement { Double.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(String.serializer()).nullable },
            lazyElement { ContextualPricingDto.serializer().nullable },
            lazyElement { DeliveryAddressDto.serializer().nullable },
            lazyElement { ListSerializer(OrderCustomFieldValueDto.serializer()) },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { ListSerializer(DiscountDto.serializer()) },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { ListSerializer(OrderProductDto.serializer()) },
            lazyElement { ListSerializer(OrderProductDto.serializer()) },
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(Double.serializer()).nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
        )
    }
}
