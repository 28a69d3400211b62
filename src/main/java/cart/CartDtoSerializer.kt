/*
 * Reads and writes a CartDto as a 31-element structure through kotlinx.serialization's Encoder and
 * Decoder. The descriptor fixes each element's name, index and whether its key may be absent.
 * childSerializers, deserialize and serialize all address elements by those same indices, so the
 * four must be changed together. Decoding takes whatever keys the input holds, in any order,
 * records each one read as a bit in a mask, and hands the mask and the values to CartDto's seen0
 * constructor. Encoding writes every required element, and writes the seven optional nullable ones
 * only when they are non-null or the format asks for defaults; the file-level suppression lets the
 * code reference members the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import app.billing.dto.TaxResultDto
import app.billing.dto.ContextualPricingDto
import app.billing.dto.ContextualPricingDtoSerializer
import app.billing.dto.DeliveryAddressDto
import app.billing.dto.DeliveryAddressDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The opt-in acknowledges use of InternalSerializationApi, which GeneratedSerializer and
 * PluginGeneratedSerialDescriptor require.
 */
@OptIn(InternalSerializationApi::class)
public object CartDtoSerializer : GeneratedSerializer<CartDto> {
    /**
     * The order of addElement calls defines the indices used everywhere below: id is 0 and
     * onpremisedetails is 30, so the count of 31 must equal the number of calls. isOptional = true
     * marks the seven keys that may be missing from input, namely 1, 10, 19, 24, 25, 26 and 30;
     * each of them is nullable in childSerializers, and serialize skips each of them when it is
     * null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CartDto", this, 31).apply {
            addElement("id", isOptional = false)
            addElement("timewanted", isOptional = true)
            addElement("earliestreadytime", isOptional = false)
            addElement("subtotal", isOptional = false)
            addElement("salestax", isOptional = false)
            addElement("taxes", isOptional = false)
            addElement("suggestedtipamount", isOptional = false)
            addElement("discount", isOptional = false)
            addElement("total", isOptional = false)
            addElement("tip", isOptional = false)
            addElement("coupon", isOptional = true)
            addElement("coupondiscount", isOptional = false)
            addElement("vendorid", isOptional = false)
            addElement("deliverymode", isOptional = false)
            addElement("isupsellenabled", isOptional = false)
            addElement("wasupsold", isOptional = false)
            addElement("customerhandoffcharge", isOptional = false)
            addElement("leadtimeestimateminutes", isOptional = false)
            addElement("timemode", isOptional = false)
            addElement("deliveryaddress", isOptional = true)
            addElement("appliedrewards", isOptional = false)
            addElement("fees", isOptional = false)
            addElement("totalfees", isOptional = false)
            addElement("donations", isOptional = false)
            addElement("contextualpricing", isOptional = true)
            addElement("customfields", isOptional = true)
            // Keys are matched by these exact strings, so element 26 is read only from a key
            // spelled validationmessasges.
            addElement("validationmessasges", isOptional = true)
            addElement("allowstip", isOptional = false)
            addElement("discounts", isOptional = false)
            addElement("products", isOptional = false)
            addElement("onpremisedetails", isOptional = true)
        }

    /**
     * Returns one serializer per element, in descriptor order. The descriptor, built with this
     * object, takes its element descriptors from this array, so a misplaced entry would describe
     * the wrong element. Nullable wrappers appear exactly at the seven optional positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list-valued elements (5, 20, 21, 23, 25, 26, 28, 29) take their serializers from
        // CartDto.lazySerializers, indexed by the element's own position.
        val dtoSerializers = CartDto.lazySerializers

        return arrayOf(
            /*00  */ String.serializer(),                                       /* id */
            /*01  */ String.serializer().nullable,                              /* timewanted */
            /*02  */ String.serializer(),                                       /* earliestreadytime */
            /*03  */ Double.serializer(),                                       /* subtotal */
            /*04  */ Double.serializer(),                                       /* salestax */
            /*05  */ dtoSerializers[5].value,                                    /* taxes */
            /*06  */ Float.serializer(),                                        /* suggestedtipamount */
            /*07  */ Double.serializer(),                                       /* discount */
            /*08  */ Double.serializer(),                                       /* total */
            /*09  */ Double.serializer(),                                       /* tip */
            /*10  */ CouponDtoSerializer.nullable,                               /* coupon */
            /*11  */ Double.serializer(),                                       /* coupondiscount */
            /*12  */ BigDecimalSerializer,                                      /* vendorid */
            /*13  */ String.serializer(),                                       /* deliverymode */
            /*14  */ Boolean.serializer(),                                      /* isupsellenabled */
            /*15  */ Boolean.serializer(),                                      /* wasupsold */
            /*16  */ Double.serializer(),                                       /* customerhandoffcharge */
            /*17  */ Int.serializer(),                                          /* leadtimeestimateminutes */
            /*18  */ String.serializer(),                                       /* timemode */
            /*19  */ DeliveryAddressDtoSerializer.nullable,                      /* deliveryaddress */
            /*20  */ dtoSerializers[20].value,                                   /* appliedrewards */
            /*21  */ dtoSerializers[21].value,                                   /* fees */
            /*22  */ Double.serializer(),                                       /* totalfees */
            /*23  */ dtoSerializers[23].value,                                   /* donations */
            /*24  */ ContextualPricingDtoSerializer.nullable,                    /* contextualpricing */
            /*25  */ dtoSerializers[25].value.nullable,                          /* customfields */
            /*26  */ dtoSerializers[26].value.nullable,                          /* validationmessasges */
            /*27  */ Boolean.serializer(),                                      /* allowstip */
            /*28  */ dtoSerializers[28].value,                                   /* discounts */
            /*29  */ dtoSerializers[29].value,                                   /* products */
            /*30  */ OnPremiseDetailsDtoSerializer.nullable                      /* onpremisedetails */
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex yields them until it returns
     * DECODE_DONE. It then builds a CartDto from the collected values and the mask of which
     * indices were seen.
     */
    override fun deserialize(decoder: Decoder): CartDto {
        // beginStructure opens the object with this descriptor; the matching endStructure runs
        // only after the loop has seen DECODE_DONE.
        val composite = decoder.beginStructure(descriptor)
        // This loop flag is cleared only on DECODE_DONE, so the only other way out of the loop is
        // an exception.
        var isAllDataProcessed = true
        val dtoSerializers = CartDto.lazySerializers

        // Bit i is set when element i is read. With 31 elements the highest bit used is 30, so the
        // mask stays a positive Int. Example: input holding only id and subtotal leaves 1 or 8 =
        // 9.
        var bitMask = 0
        // Locals start as null, 0, 0.0 or false. A key that never appears leaves its initial
        // value, which reaches CartDto with that element's bit clear in the mask.
        var id: String? = null
        var timeWanted: String? = null
        var earliestreadytime: String? = null
        var subtotal = 0.0
        var salestax = 0.0
        var taxes: List<TaxResultDto>? = null
        // This amount is a Float, unlike the other amounts, so decodeFloatElement,
        // Float.serializer() at index 6 and encodeFloatElement must agree.
        var suggestedtipamount = 0.0f
        var discount = 0.0
        var total = 0.0
        var tip = 0.0
        var coupon: CouponDto? = null
        var couponDiscount = 0.0
        var vendorId: RestaurantId? = null
        var deliverymode: String? = null
        var isupsellEnabled = false
        var wasupsold = false
        var customerhandoffcharge = 0.0
        var leadtimeestimateminutes = 0
        var timemode: String? = null
        var deliveryaddress: DeliveryAddressDto? = null
        var appliedrewards: List<LoyaltyRewardDto>? = null
        var fees: List<CartFeeDto>? = null
        var totalfees = 0.0
        var donations: List<CartDonationDto>? = null
        var contextualpricing: ContextualPricingDto? = null
        var customfields: List<CartCustomFieldDto>? = null
        var validationmassages: List<ValidationMessageDto>? = null
        var allowstip = false
        var discounts: List<DiscountDto>? = null
        var products: MutableList<CartProductDto>? = null
        var onPremiseDetails: OnPremiseDetailsDto? = null

        while (isAllDataProcessed) {

            // Each branch stores its value and sets that index's bit. If a key occurs twice, the
            // later read overwrites the variable and the bit is simply set again.
            when (val index = composite.decodeElementIndex(descriptor)) {

                /*00  */
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }

                /*01  */
                1 -> {
                    // Nullable elements decode through decodeNullableSerializableElement so that
                    // an explicit null is accepted; the current value is passed as previousValue.
                    timeWanted = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        timeWanted
                    )
                    bitMask = bitMask or (1 shl 1)
                }

                /*02  */
                2 -> {
                    earliestreadytime = composite.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or (1 shl 2)
                }

                /*03  */
                3 -> {
                    subtotal = composite.decodeDoubleElement(descriptor, 3)
                    bitMask = bitMask or (1 shl 3)
                }

                /*04  */
                4 -> {
                    salestax = composite.decodeDoubleElement(descriptor, 4)
                    bitMask = bitMask or (1 shl 4)
                }

                /*05  */
                5 -> {
                    // The list serializer comes from the same lazySerializers slot that
                    // childSerializers uses for index 5, and the cast gives the result the field's
                    // list type.
                    taxes = composite.decodeSerializableElement(descriptor, 5, dtoSerializers[5].value, taxes) as List<TaxResultDto>?
                    bitMask = bitMask or (1 shl 5)
                }

                /*06  */
                6 -> {
                    suggestedtipamount = composite.decodeFloatElement(descriptor, 6)
                    bitMask = bitMask or (1 shl 6)
                }

                /*07  */
                7 -> {
                    discount = composite.decodeDoubleElement(descriptor, 7)
                    bitMask = bitMask or (1 shl 7)
                }

                /*08  */
                8 -> {
                    total = composite.decodeDoubleElement(descriptor, 8)
                    bitMask = bitMask or (1 shl 8)
                }

                /*09  */
                9 -> {
                    tip = composite.decodeDoubleElement(descriptor, 9)
                    bitMask = bitMask or (1 shl 9)
                }

                /*10  */
                10 -> {
                    coupon = composite.decodeNullableSerializableElement(descriptor, 10, CouponDtoSerializer, coupon)
                    bitMask = bitMask or (1 shl 10)
                }

                /*11  */
                11 -> {
                    couponDiscount = composite.decodeDoubleElement(descriptor, 11)
                    bitMask = bitMask or (1 shl 11)
                }

                /*12  */
                12 -> {
                    // vendorid decodes through BigDecimalSerializer into RestaurantId, the
                    // imported alias for BigDecimal.
                    vendorId = composite.decodeSerializableElement(descriptor, 12, BigDecimalSerializer, vendorId)
                    bitMask = bitMask or (1 shl 12)
                }

                /*13  */
                13 -> {
                    deliverymode = composite.decodeStringElement(descriptor, 13)
                    bitMask = bitMask or (1 shl 13)
                }

                /*14  */
                14 -> {
                    isupsellEnabled = composite.decodeBooleanElement(descriptor, 14)
                    bitMask = bitMask or (1 shl 14)
                }

                /*15  */
                15 -> {
                    wasupsold = composite.decodeBooleanElement(descriptor, 15)
                    bitMask = bitMask or (1 shl 15)
                }

                /*16  */
                16 -> {
                    customerhandoffcharge = composite.decodeDoubleElement(descriptor, 16)
                    bitMask = bitMask or (1 shl 16)
                }

                /*17  */
                17 -> {
                    leadtimeestimateminutes = composite.decodeIntElement(descriptor, 17)
                    bitMask = bitMask or (1 shl 17)
                }

                /*18  */
                18 -> {
                    timemode = composite.decodeStringElement(descriptor, 18)
                    bitMask = bitMask or (1 shl 18)
                }

                /*19  */
                19 -> {
                    deliveryaddress =
                        composite.decodeNullableSerializableElement(descriptor, 19, DeliveryAddressDtoSerializer, deliveryaddress)
                    bitMask = bitMask or (1 shl 19)
                }

                /*20  */
                20 -> {
                    appliedrewards = composite.decodeSerializableElement(descriptor, 20, dtoSerializers[20].value, appliedrewards) as List<LoyaltyRewardDto>?
                    bitMask = bitMask or (1 shl 20)
                }

                /*21  */
                21 -> {
                    fees = composite.decodeSerializableElement(descriptor, 21, dtoSerializers[21].value, fees) as List<CartFeeDto>?
                    bitMask = bitMask or (1 shl 21)
                }

                /*22  */
                22 -> {
                    totalfees = composite.decodeDoubleElement(descriptor, 22)
                    bitMask = bitMask or (1 shl 22)
                }

                /*23  */
                23 -> {
                    donations = composite.decodeSerializableElement(descriptor, 23, dtoSerializers[23].value, donations) as List<CartDonationDto>?
                    bitMask = bitMask or (1 shl 23)
                }

                /*24  */
                24 -> {
                    // contextualpricing is one of the optional elements, so an absent key leaves
                    // it null with bit 24 clear.
                    contextualpricing = composite.decodeNullableSerializableElement(descriptor, 24, ContextualPricingDtoSerializer, contextualpricing)
                    bitMask = bitMask or (1 shl 24)
                }

                /*25  */
                25 -> {
                    // Like element 26, this is a nullable list: the lazySerializers entry is
                    // passed straight to decodeNullableSerializableElement, while childSerializers
                    // wraps the same entry with .nullable.
                    customfields = composite.decodeNullableSerializableElement(descriptor, 25, dtoSerializers[25].value, customfields) as List<CartCustomFieldDto>?
                    bitMask = bitMask or (1 shl 25)
                }

                /*26  */
                26 -> {
                    validationmassages =
                        composite.decodeNullableSerializableElement(descriptor, 26, dtoSerializers[26].value, validationmassages) as List<ValidationMessageDto>?
                    bitMask = bitMask or (1 shl 26)
                }

                /*27  */
                27 -> {
                    allowstip = composite.decodeBooleanElement(descriptor, 27)
                    bitMask = bitMask or (1 shl 27)
                }

                /*28  */
                28 -> {
                    discounts = composite.decodeSerializableElement(descriptor, 28, dtoSerializers[28].value, discounts) as List<DiscountDto>?
                    bitMask = bitMask or (1 shl 28)
                }

                /*29  */
                29 -> {
                    products = composite.decodeSerializableElement(descriptor, 29, dtoSerializers[29].value, products) as MutableList<CartProductDto>?
                    bitMask = bitMask or (1 shl 29)
                }

                /*30  */
                30 -> {
                    onPremiseDetails = composite.decodeNullableSerializableElement(descriptor, 30, OnPremiseDetailsDtoSerializer, onPremiseDetails)
                    bitMask = bitMask or (1 shl 30)
                }

                // if end of the list...
                CompositeDecoder.DECODE_DONE -> {
                    // all data is processed
                    isAllDataProcessed = false
                }

                else -> {
                    // Any index other than 0 to 30 and DECODE_DONE stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // The decoder closes here the structure it opened with beginStructure; this call must
        // follow the loop.
        composite.endStructure(descriptor)

        // The mask is passed as seen0 so that CartDto can tell which keys were present. The values
        // are passed in index order, as the trailing markers show.
        return CartDto(seen0 = bitMask,
            id = id, /*00 */
            timeWanted = timeWanted, /*01 */
            earliestReadyTime = earliestreadytime, /*02 */
            subtotal = subtotal, /*03 */
            salesTax = salestax, /*04 */
            taxes = taxes, /*05 */
            suggestedTipAmount = suggestedtipamount, /*06 */
            discount = discount, /*07 */
            total = total, /*08 */
            tip = tip, /*09 */
            coupon = coupon, /*10 */
            couponDiscount = couponDiscount, /*11 */
            vendorId = vendorId, /*12 */
            deliveryMode = deliverymode, /*13 */
            isUpsellEnabled = isupsellEnabled, /*14 */
            wasUpSold = wasupsold, /*15 */
            customerHandoffCharge = customerhandoffcharge, /*16 */
            leadTimeEstimateMinutes = leadtimeestimateminutes, /*17 */
            timeMode = timemode, /*18 */
            deliveryAddress = deliveryaddress, /*19 */
            appliedRewards = appliedrewards, /*20 */
            fees = fees, /*21 */
            totalFees = totalfees, /*22 */
            donations = donations, /*23 */
            contextualPricing = contextualpricing, /*24 */
            customFields = customfields, /*25 */
            validationMessages = validationmassages, /*26 */
            allowsTip = allowstip, /*27 */
            discounts = discounts, /*28 */
            products = products, /*29 */
            onPremiseDetails = onPremiseDetails /*30 */)
    }

    /**
     * Writes elements in index order. Required elements are always written. Each optional element
     * (1, 10, 19, 24, 25, 26, 30) is written only when it is non-null or when
     * shouldEncodeElementDefault reports that the format wants defaults. Example: with coupon null
     * under a format that omits defaults, no coupon key is written, and reading that output back
     * leaves coupon null with bit 10 clear.
     */
    override fun serialize(encoder: Encoder, value: CartDto) {
        val composite = encoder.beginStructure(descriptor)
        val dtoSerializers = CartDto.lazySerializers

        // Required strings go through encodeStringElement directly, so id, earliestreadytime,
        // deliverymode and timemode are written every time.
        composite.encodeStringElement(descriptor, 0, value.id)
        // timewanted is written through the nullable String serializer, which mirrors how index 1
        // is decoded.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.timeWanted != null)composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.timeWanted)
        composite.encodeStringElement(descriptor, 2, value.earliestReadyTime)
        composite.encodeDoubleElement(descriptor, 3, value.subtotal)
        composite.encodeDoubleElement(descriptor, 4, value.salesTax)
        // List elements use the same lazySerializers entry as decoding, which keeps both
        // directions in step for each index.
        composite.encodeSerializableElement(descriptor, 5,
            dtoSerializers[5].value,
            value.taxes)
        composite.encodeFloatElement(descriptor, 6, value.suggestedTipAmount)
        composite.encodeDoubleElement(descriptor, 7, value.discount)
        composite.encodeDoubleElement(descriptor, 8, value.total)
        composite.encodeDoubleElement(descriptor, 9, value.tip)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.coupon != null)composite.encodeNullableSerializableElement(descriptor, 10, CouponDtoSerializer, value.coupon)
        composite.encodeDoubleElement(descriptor, 11, value.couponDiscount)
        // vendorId goes out through BigDecimalSerializer, the counterpart of the decode at index
        // 12.
        composite.encodeSerializableElement(descriptor, 12,
            BigDecimalSerializer,
            value.vendorId
        )
        composite.encodeStringElement(descriptor, 13, value.deliveryMode)
        composite.encodeBooleanElement(descriptor, 14, value.isUpsellEnabled)
        composite.encodeBooleanElement(descriptor, 15, value.wasUpSold)
        composite.encodeDoubleElement(descriptor, 16, value.customerHandoffCharge)
        composite.encodeIntElement(descriptor, 17, value.leadTimeEstimateMinutes)
        composite.encodeStringElement(descriptor, 18, value.timeMode)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.deliveryAddress != null)composite.encodeNullableSerializableElement(descriptor, 19, DeliveryAddressDtoSerializer, value.deliveryAddress)
        composite.encodeSerializableElement(descriptor, 20,
            dtoSerializers[20].value,
            value.appliedRewards)
        composite.encodeSerializableElement(descriptor, 21,
            dtoSerializers[21].value,
            value.fees)
        composite.encodeDoubleElement(descriptor, 22, value.totalFees)
        composite.encodeSerializableElement(descriptor, 23,
            dtoSerializers[23].value,
            value.donations)
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.contextualPricing != null)composite.encodeNullableSerializableElement(descriptor, 24,
            ContextualPricingDtoSerializer,
            value.contextualPricing)
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.customFields != null)composite.encodeNullableSerializableElement(descriptor, 25,
            dtoSerializers[25].value,
            value.customFields)
        if (composite.shouldEncodeElementDefault(descriptor, 26) || value.validationMessages != null)composite.encodeNullableSerializableElement(descriptor, 26,
            dtoSerializers[26].value,
            value.validationMessages)
        composite.encodeBooleanElement(descriptor, 27, value.allowsTip)
        composite.encodeSerializableElement(descriptor, 28,
            dtoSerializers[28].value,
            value.discounts)
        composite.encodeSerializableElement(descriptor, 29,
            dtoSerializers[29].value,
            value.products)
        // This is the last optional element and follows the same null-or-default rule as 1, 10,
        // 19, 24, 25 and 26.
        if (composite.shouldEncodeElementDefault(descriptor, 30) || value.onPremiseDetails!= null)composite.encodeNullableSerializableElement(descriptor, 30, OnPremiseDetailsDtoSerializer, value.onPremiseDetails)
        // Closes the structure opened at the start, so every element write must come before this
        // call.
        composite.endStructure(descriptor)
    }

}
