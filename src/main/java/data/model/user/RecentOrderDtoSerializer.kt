/*
 * Converts RecentOrderDto to and from a structure of 38 keyed elements, with each element's index
 * fixed by its place in descriptor. deserialize accepts elements in any order, keeps each value in
 * a local and sets one mask bit per element read: elements 0 to 31 in seen0, 32 to 37 in seen1. It
 * then passes both masks and all values to the class's mask-taking constructor. serialize writes
 * in index order, always emitting required elements and emitting an optional one only when it is
 * non-null or the encoder asks for defaults. List elements take their serializers from the
 * companion's lazySerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import cart.DiscountDto
import order.dto.OrderCustomFieldValueDto
import order.dto.OrderFeeDto
import order.dto.OrderProductDto
import app.billing.dto.TaxResultDto
import app.billing.dto.ContextualPricingDto
import app.billing.dto.ContextualPricingDtoSerializer
import app.billing.dto.DeliveryAddressDto
import app.billing.dto.DeliveryAddressDtoSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import restaurant.dto.RestaurantDto
import restaurant.dto.RestaurantDtoSerializer
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * ExperimentalSerializationApi covers calls such as decodeNullableSerializableElement and
 * shouldEncodeElementDefault. InternalSerializationApi covers the descriptor and serializer base
 * types used here.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object RecentOrderDtoSerializer : GeneratedSerializer<RecentOrderDto> {
    /**
     * The 38 must equal the number of addElement calls below. The order of those calls sets the
     * indexes that childSerializers, the decode branches and the encode calls all rely on, so
     * inserting or moving a key shifts every one of them.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.user.RecentOrderDto", this, 38
    ).apply {
        addElement("id", false)
        addElement("oloid", false)
        addElement("vendorid", false)
        // The second argument true marks an optional element. Eleven carry it: indexes 3, 13 to
        // 17, 19, 30 and 34 to 36, and these are the only ones serialize may skip.
        addElement("restaurant", true)
        addElement("status", false)
        addElement("subtotal", false)
        addElement("salestax", false)
        addElement("taxes", false)
        addElement("fees", false)
        addElement("totalfees", false)
        addElement("total", false)
        addElement("timemode", false)
        addElement("tip", false)
        // Elements 13 to 17 form a run of optional keys; each is wrapped in nullable in
        // childSerializers and guarded in serialize.
        addElement("mode", true)
        addElement("billingaccountid", true)
        addElement("billingaccountids", true)
        addElement("contextualpricing", true)
        addElement("deliveryaddress", true)
        // Index 18 is required even though it sits between optional elements, so it is always
        // written and its list serializer is not wrapped in nullable.
        addElement("customfields", false)
        addElement("posreferenceresponse", true)
        addElement("iseditable", false)
        // "discount" (21) is a single Double and "discounts" (22) is a list; they are separate
        // keys with separate mask bits.
        addElement("discount", false)
        addElement("discounts", false)
        addElement("orderref", false)
        addElement("timeplaced", false)
        addElement("readytime", false)
        addElement("vendorname", false)
        addElement("vendorextref", false)
        addElement("deliverymode", false)
        addElement("customerhandoffcharge", false)
        addElement("arrivalstatus", true)
        addElement("hasolopass", false)
        addElement("products", false)
        addElement("unavailableproducts", false)
        // Elements 34 to 36 are optional and 37 is required, so the six keys tracked in seen1 mix
        // both kinds.
        addElement("imagefilename", true)
        addElement("images", true)
        addElement("imagepath", true)
        addElement("iscatering", false)
    }

    /**
     * Holds one entry per element in index order, and the entries wrapped in nullable are exactly
     * the elements decoded with decodeNullableSerializableElement. Slots 15 and 35 are first cast
     * to KSerializer<Any> because nullable only accepts a serializer of a non-null type.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), BigDecimalSerializer, RestaurantDtoSerializer.nullable, String.serializer(),
        Double.serializer(), Double.serializer(), RecentOrderDto.Companion.lazySerializers[7].value,
        RecentOrderDto.Companion.lazySerializers[8].value, Double.serializer(), Double.serializer(), String.serializer(),
        Double.serializer(), String.serializer().nullable, String.serializer().nullable,
        (RecentOrderDto.Companion.lazySerializers[15].value as KSerializer<Any>).nullable, ContextualPricingDtoSerializer.nullable, DeliveryAddressDtoSerializer.nullable,
        RecentOrderDto.Companion.lazySerializers[18].value, String.serializer().nullable, Boolean.serializer(),
        Double.serializer(), RecentOrderDto.Companion.lazySerializers[22].value, String.serializer(),
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), Double.serializer(), String.serializer().nullable,
        Boolean.serializer(), RecentOrderDto.Companion.lazySerializers[32].value, RecentOrderDto.Companion.lazySerializers[33].value, String.serializer().nullable,
        (RecentOrderDto.Companion.lazySerializers[35].value as KSerializer<Any>).nullable, String.serializer().nullable, Boolean.serializer()
    )

    /**
     * Fills one local per element as the decoder reports keys in any order, then builds the object
     * once the decoder signals the end of the structure.
     */
    public override fun deserialize(decoder: Decoder): RecentOrderDto {
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeDecoder = decoder.beginStructure(descriptor_local)
        var id: String? = null
        var oloId: String? = null
        // vendorId holds a BigDecimal, imported under the name RestaurantId, and is read and
        // written with BigDecimalSerializer.
        var vendorId: RestaurantId? = null
        var restaurant: RestaurantDto? = null
        var status: String? = null
        // Double and Boolean locals start at 0.0 and false, and object locals start at null. An
        // absent key leaves that value in place and its mask bit clear.
        var subtotal: Double = 0.0
        var salesTax: Double = 0.0
        var taxes: List<TaxResultDto>? = null
        var fees: List<OrderFeeDto>? = null
        var totalFees: Double = 0.0
        var total: Double = 0.0
        var timeMode: String? = null
        var tip: Double = 0.0
        var mode: String? = null
        var billingAccountId: String? = null
        var billingAccountIds: List<String>? = null
        var contextualPricing: ContextualPricingDto? = null
        var deliveryAddress: DeliveryAddressDto? = null
        var customFields: List<OrderCustomFieldValueDto>? = null
        var posReferenceResponse: String? = null
        var isEditable: Boolean = false
        var discount: Double = 0.0
        var discounts: List<DiscountDto>? = null
        var orderRef: String? = null
        var timePlaced: String? = null
        var readyTime: String? = null
        var vendorName: String? = null
        var vendorExtRef: String? = null
        var deliveryMode: String? = null
        var customerHandoffCharge: Double = 0.0
        var arrivalStatus: String? = null
        var hasOloPass: Boolean = false
        var products: List<OrderProductDto>? = null
        var unavailableProducts: List<OrderProductDto>? = null
        var imageFileName: String? = null
        var images: List<Double>? = null
        var imagePath: String? = null
        var isCatering: Boolean = false
        // Bit masks of the elements read: elements 0-31 in seen0, elements 32-37 in seen1
        var seen0: Int = 0
        var seen1: Int = 0
        var cont: Boolean = true
        while (cont) {
            // -1 ends the loop, each index from 0 to 37 selects its branch, and any index outside
            // that range throws UnknownFieldException. For example, input with the keys "tip" and
            // "images" yields 12, 35, -1, leaving seen0 = 0x1000 and seen1 = 8.
            when (val index = structure.decodeElementIndex(descriptor_local)) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    id = structure.decodeStringElement(descriptor_local, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    oloId = structure.decodeStringElement(descriptor_local, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    // vendorId is required but is decoded as an object through
                    // BigDecimalSerializer. The current value is passed as the previous one, so a
                    // repeated key gives the decoder the earlier value.
                    vendorId = structure.decodeSerializableElement(descriptor_local, 2, BigDecimalSerializer, vendorId) as RestaurantId?
                    seen0 = seen0 or 4
                }
                3 -> {
                    // Optional elements use the nullable decode, so an explicit null in the input
                    // is accepted. The bit is still set, so the mask records the key as read even
                    // when its value is null.
                    restaurant = structure.decodeNullableSerializableElement(descriptor_local, 3, RestaurantDtoSerializer, restaurant) as RestaurantDto?
                    seen0 = seen0 or 8
                }
                4 -> {
                    status = structure.decodeStringElement(descriptor_local, 4)
                    seen0 = seen0 or 0x10
                }
                5 -> {
                    subtotal = structure.decodeDoubleElement(descriptor_local, 5)
                    seen0 = seen0 or 0x20
                }
                6 -> {
                    salesTax = structure.decodeDoubleElement(descriptor_local, 6)
                    seen0 = seen0 or 0x40
                }
                7 -> {
                    // Required list elements use the non-nullable decode with the serializer from
                    // lazySerializers at the same index, here slot 7, plus an unchecked cast back
                    // to the list type.
                    taxes = structure.decodeSerializableElement(descriptor_local, 7, RecentOrderDto.Companion.lazySerializers[7].value, taxes) as List<TaxResultDto>?
                    seen0 = seen0 or 0x80
                }
                8 -> {
                    fees = structure.decodeSerializableElement(descriptor_local, 8, RecentOrderDto.Companion.lazySerializers[8].value, fees) as List<OrderFeeDto>?
                    seen0 = seen0 or 0x100
                }
                9 -> {
                    totalFees = structure.decodeDoubleElement(descriptor_local, 9)
                    seen0 = seen0 or 0x200
                }
                10 -> {
                    total = structure.decodeDoubleElement(descriptor_local, 10)
                    seen0 = seen0 or 0x400
                }
                11 -> {
                    timeMode = structure.decodeStringElement(descriptor_local, 11)
                    seen0 = seen0 or 0x800
                }
                12 -> {
                    tip = structure.decodeDoubleElement(descriptor_local, 12)
                    seen0 = seen0 or 0x1000
                }
                13 -> {
                    // Required strings use decodeStringElement, which yields a non-null String.
                    // Optional strings like this one go through String.serializer() on the
                    // nullable path so that a null can be read.
                    mode = structure.decodeNullableSerializableElement(descriptor_local, 13, String.serializer(), mode) as String?
                    seen0 = seen0 or 0x2000
                }
                14 -> {
                    billingAccountId = structure.decodeNullableSerializableElement(descriptor_local, 14, String.serializer(), billingAccountId) as String?
                    seen0 = seen0 or 0x4000
                }
                15 -> {
                    // The slot-15 serializer is passed without a nullable wrapper here, since
                    // decodeNullableSerializableElement handles a null input itself.
                    billingAccountIds = structure.decodeNullableSerializableElement(descriptor_local, 15, RecentOrderDto.Companion.lazySerializers[15].value, billingAccountIds) as List<String>?
                    seen0 = seen0 or 0x8000
                }
                16 -> {
                    contextualPricing = structure.decodeNullableSerializableElement(descriptor_local, 16, ContextualPricingDtoSerializer, contextualPricing) as ContextualPricingDto?
                    seen0 = seen0 or 0x10000
                }
                17 -> {
                    deliveryAddress = structure.decodeNullableSerializableElement(descriptor_local, 17, DeliveryAddressDtoSerializer, deliveryAddress) as DeliveryAddressDto?
                    seen0 = seen0 or 0x20000
                }
                18 -> {
                    customFields = structure.decodeSerializableElement(descriptor_local, 18, RecentOrderDto.Companion.lazySerializers[18].value, customFields) as List<OrderCustomFieldValueDto>?
                    seen0 = seen0 or 0x40000
                }
                19 -> {
                    posReferenceResponse = structure.decodeNullableSerializableElement(descriptor_local, 19, String.serializer(), posReferenceResponse) as String?
                    seen0 = seen0 or 0x80000
                }
                20 -> {
                    isEditable = structure.decodeBooleanElement(descriptor_local, 20)
                    seen0 = seen0 or 0x100000
                }
                21 -> {
                    discount = structure.decodeDoubleElement(descriptor_local, 21)
                    seen0 = seen0 or 0x200000
                }
                22 -> {
                    discounts = structure.decodeSerializableElement(descriptor_local, 22, RecentOrderDto.Companion.lazySerializers[22].value, discounts) as List<DiscountDto>?
                    seen0 = seen0 or 0x400000
                }
                23 -> {
                    orderRef = structure.decodeStringElement(descriptor_local, 23)
                    seen0 = seen0 or 0x800000
                }
                24 -> {
                    timePlaced = structure.decodeStringElement(descriptor_local, 24)
                    seen0 = seen0 or 0x1000000
                }
                25 -> {
                    readyTime = structure.decodeStringElement(descriptor_local, 25)
                    seen0 = seen0 or 0x2000000
                }
                26 -> {
                    vendorName = structure.decodeStringElement(descriptor_local, 26)
                    seen0 = seen0 or 0x4000000
                }
                27 -> {
                    vendorExtRef = structure.decodeStringElement(descriptor_local, 27)
                    seen0 = seen0 or 0x8000000
                }
                28 -> {
                    deliveryMode = structure.decodeStringElement(descriptor_local, 28)
                    seen0 = seen0 or 0x10000000
                }
                29 -> {
                    customerHandoffCharge = structure.decodeDoubleElement(descriptor_local, 29)
                    seen0 = seen0 or 0x20000000
                }
                30 -> {
                    arrivalStatus = structure.decodeNullableSerializableElement(descriptor_local, 30, String.serializer(), arrivalStatus) as String?
                    seen0 = seen0 or 0x40000000
                }
                31 -> {
                    hasOloPass = structure.decodeBooleanElement(descriptor_local, 31)
                    // Bit 31 is Int.MIN_VALUE (0x80000000), the sign bit, so seen0 turns negative
                    // once element 31 is read. With all of elements 0 to 31 read, seen0 equals -1.
                    seen0 = seen0 or Int.MIN_VALUE
                }
                32 -> {
                    products = structure.decodeSerializableElement(descriptor_local, 32, RecentOrderDto.Companion.lazySerializers[32].value, products) as List<OrderProductDto>
                    // Bit numbering restarts in seen1: element 32 sets bit 1 and element 37 sets
                    // 0x20, so reading all six gives seen1 = 0x3F.
                    seen1 = seen1 or 1
                }
                33 -> {
                    unavailableProducts = structure.decodeSerializableElement(descriptor_local, 33, RecentOrderDto.Companion.lazySerializers[33].value, unavailableProducts) as List<OrderProductDto>
                    seen1 = seen1 or 2
                }
                34 -> {
                    imageFileName = structure.decodeNullableSerializableElement(descriptor_local, 34, String.serializer(), imageFileName) as String?
                    seen1 = seen1 or 4
                }
                35 -> {
                    images = structure.decodeNullableSerializableElement(descriptor_local, 35, RecentOrderDto.Companion.lazySerializers[35].value, images) as List<Double>?
                    seen1 = seen1 or 8
                }
                36 -> {
                    imagePath = structure.decodeNullableSerializableElement(descriptor_local, 36, String.serializer(), imagePath) as String?
                    seen1 = seen1 or 0x10
                }
                37 -> {
                    isCatering = structure.decodeBooleanElement(descriptor_local, 37)
                    seen1 = seen1 or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs once, after the loop has consumed the last element and before the
        // object is built.
        structure.endStructure(descriptor_local)
        // After the two masks, the arguments follow the element indexes, because the constructor
        // matches values by position.
        return RecentOrderDto(seen0, seen1, id, oloId, vendorId, restaurant, status, subtotal, salesTax, taxes,
                fees, totalFees, total, timeMode, tip, mode, billingAccountId, billingAccountIds,
                contextualPricing, deliveryAddress, customFields, posReferenceResponse, isEditable, discount, discounts, orderRef,
                timePlaced, readyTime, vendorName, vendorExtRef, deliveryMode, customerHandoffCharge, arrivalStatus,
                hasOloPass, products, unavailableProducts, imageFileName, images, imagePath, isCatering)
    }

    /**
     * Writes the elements in index order. Required elements are written unconditionally. Each
     * optional element is guarded, so a null value is left out unless the encoder reports that it
     * should write defaults.
     */
    public override fun serialize(encoder: Encoder, `value`: RecentOrderDto) {
        val local_value: RecentOrderDto = value
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeEncoder = encoder.beginStructure(descriptor_local)
        // Required strings use encodeStringElement, the counterpart of decodeStringElement in
        // deserialize.
        structure.encodeStringElement(descriptor_local, 0, local_value.id)
        structure.encodeStringElement(descriptor_local, 1, local_value.oloId)
        // Uses the same serializer as the decode of index 2, so vendorId goes out in the same form
        // it is read.
        structure.encodeSerializableElement(descriptor_local, 2, BigDecimalSerializer, local_value.vendorId)
        // The guard skips element 3 only when restaurant is null and shouldEncodeElementDefault
        // returns false; when that returns true, a null is written explicitly. The guard tests for
        // null, not for equality with a property default.
        if (structure.shouldEncodeElementDefault(descriptor_local, 3) || local_value.restaurant != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 3, RestaurantDtoSerializer, local_value.restaurant)
        }
        structure.encodeStringElement(descriptor_local, 4, local_value.status)
        structure.encodeDoubleElement(descriptor_local, 5, local_value.subtotal)
        structure.encodeDoubleElement(descriptor_local, 6, local_value.salesTax)
        // Lists are written through their lazySerializers slot, cast to KSerializer<Any?> so the
        // property value can be passed as is. These elements always appear in the output.
        structure.encodeSerializableElement(descriptor_local, 7, RecentOrderDto.Companion.lazySerializers[7].value as KSerializer<Any?>, local_value.taxes)
        structure.encodeSerializableElement(descriptor_local, 8, RecentOrderDto.Companion.lazySerializers[8].value as KSerializer<Any?>, local_value.fees)
        structure.encodeDoubleElement(descriptor_local, 9, local_value.totalFees)
        structure.encodeDoubleElement(descriptor_local, 10, local_value.total)
        structure.encodeStringElement(descriptor_local, 11, local_value.timeMode)
        structure.encodeDoubleElement(descriptor_local, 12, local_value.tip)
        if (structure.shouldEncodeElementDefault(descriptor_local, 13) || local_value.mode != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 13, String.serializer(), local_value.mode)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 14) || local_value.billingAccountId != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 14, String.serializer(), local_value.billingAccountId)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 15) || local_value.billingAccountIds != null) {
            // The cast to KSerializer<Any> is needed because encodeNullableSerializableElement
            // requires a serializer of a non-null type and takes the nullable value separately.
            structure.encodeNullableSerializableElement(descriptor_local, 15, RecentOrderDto.Companion.lazySerializers[15].value as KSerializer<Any>, local_value.billingAccountIds)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 16) || local_value.contextualPricing != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 16, ContextualPricingDtoSerializer, local_value.contextualPricing)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 17) || local_value.deliveryAddress != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 17, DeliveryAddressDtoSerializer, local_value.deliveryAddress)
        }
        // Index 18 is required, so customFields is written every time, even though its neighbours
        // are optional.
        structure.encodeSerializableElement(descriptor_local, 18, RecentOrderDto.Companion.lazySerializers[18].value as KSerializer<Any?>, local_value.customFields)
        if (structure.shouldEncodeElementDefault(descriptor_local, 19) || local_value.posReferenceResponse != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 19, String.serializer(), local_value.posReferenceResponse)
        }
        structure.encodeBooleanElement(descriptor_local, 20, local_value.isEditable)
        structure.encodeDoubleElement(descriptor_local, 21, local_value.discount)
        structure.encodeSerializableElement(descriptor_local, 22, RecentOrderDto.Companion.lazySerializers[22].value as KSerializer<Any?>, local_value.discounts)
        structure.encodeStringElement(descriptor_local, 23, local_value.orderRef)
        structure.encodeStringElement(descriptor_local, 24, local_value.timePlaced)
        structure.encodeStringElement(descriptor_local, 25, local_value.readyTime)
        structure.encodeStringElement(descriptor_local, 26, local_value.vendorName)
        structure.encodeStringElement(descriptor_local, 27, local_value.vendorExtRef)
        structure.encodeStringElement(descriptor_local, 28, local_value.deliveryMode)
        structure.encodeDoubleElement(descriptor_local, 29, local_value.customerHandoffCharge)
        // Besides 19, arrivalstatus (30) is the only optional element between 18 and 32, and its
        // guard follows the same rule as index 3.
        if (structure.shouldEncodeElementDefault(descriptor_local, 30) || local_value.arrivalStatus != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 30, String.serializer(), local_value.arrivalStatus)
        }
        structure.encodeBooleanElement(descriptor_local, 31, local_value.hasOloPass)
        // Both product lists are required and always written, unlike the three optional image
        // elements that follow.
        structure.encodeSerializableElement(descriptor_local, 32, RecentOrderDto.Companion.lazySerializers[32].value as KSerializer<Any?>, local_value.products)
        structure.encodeSerializableElement(descriptor_local, 33, RecentOrderDto.Companion.lazySerializers[33].value as KSerializer<Any?>, local_value.unavailableProducts)
        if (structure.shouldEncodeElementDefault(descriptor_local, 34) || local_value.imageFileName != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 34, String.serializer(), local_value.imageFileName)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 35) || local_value.images != null) {
            // images uses the same cast as index 15 and the same null-or-defaults guard.
            structure.encodeNullableSerializableElement(descriptor_local, 35, RecentOrderDto.Companion.lazySerializers[35].value as KSerializer<Any>, local_value.images)
        }
        if (structure.shouldEncodeElementDefault(descriptor_local, 36) || local_value.imagePath != null) {
            structure.encodeNullableSerializableElement(descriptor_local, 36, String.serializer(), local_value.imagePath)
        }
        // isCatering (37) is the last element; endStructure must follow it so that the structure
        // closes only after every element is written.
        structure.encodeBooleanElement(descriptor_local, 37, local_value.isCatering)
        structure.endStructure(descriptor_local)
    }
}
