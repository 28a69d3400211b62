/*
 * Converts RestaurantDto values to and from any kotlinx.serialization format through 70 named
 * elements addressed by index. The descriptor fixes each element's serial name, index and
 * optionality. The childSerializers, deserialize and serialize methods all use those same indices,
 * so adding or reordering an element means changing all four places together. Deserialization
 * takes elements in the order the decoder reports them, records each present index as a bit in
 * three Int words, and passes those words with the values to a RestaurantDto constructor.
 * Serialization writes elements in index order and skips one of the ten optional elements only
 * when it is null and the format does not ask for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package restaurant.dto

import app.billing.dto.ContextualPricingDto
import app.billing.dto.ContextualPricingDtoSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Singleton serializer for RestaurantDto. Because it implements GeneratedSerializer, a format can
 * ask it for per-element serializers through childSerializers as well as call serialize and
 * deserialize. It holds no mutable state, so one instance serves every call.
 */
object RestaurantDtoSerializer : GeneratedSerializer<RestaurantDto> {
    /**
     * Describes the structure under the serial name shown, with room for 70 elements. The count
     * must equal the number of addElement calls below. Each call's position becomes that element's
     * index, so id is 0 and calendars is 69. The lowercase names are the keys a format reads and
     * writes for each element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.RestaurantDto", RestaurantDtoSerializer, 70).apply {
        addElement("id" , isOptional = false)
        addElement("name" , isOptional = false)
        // isOptional = true marks an element that may be absent from the input. There are ten
        // optional elements, at indices 2, 8, 18, 32, 42, 45, 55, 61, 63 and 69. They are exactly
        // the elements whose write serialize makes conditional, and the only ones given a nullable
        // serializer in childSerializers.
        addElement("brand" , isOptional = true)
        addElement("storename" , isOptional = false)
        addElement("telephone" , isOptional = false)
        addElement("crossstreet" , isOptional = false)
        addElement("streetaddress" , isOptional = false)
        addElement("city" , isOptional = false)
        // Element 8 holds a nested ContextualPricingDto, which its own serializer handles as a
        // sub-structure.
        addElement("contextualpricing" , isOptional = true)
        addElement("state" , isOptional = false)
        addElement("zip" , isOptional = false)
        addElement("country" , isOptional = false)
        addElement("latitude" , isOptional = false)
        addElement("longitude" , isOptional = false)
        addElement("utcoffset" , isOptional = false)
        addElement("url" , isOptional = false)
        addElement("mobileurl" , isOptional = false)
        addElement("distance" , isOptional = false)
        addElement("extref" , isOptional = true)
        addElement("advanceonly" , isOptional = false)
        addElement("advanceorderdays" , isOptional = false)
        addElement("supportscoupons" , isOptional = false)
        addElement("supportsloyalty" , isOptional = false)
        addElement("supportedcardtypes" , isOptional = false)
        addElement("supportsmanualfire" , isOptional = false)
        addElement("candeliver" , isOptional = false)
        addElement("canpickup" , isOptional = false)
        addElement("supportscurbside" , isOptional = false)
        addElement("supportsdispatch" , isOptional = false)
        addElement("supportsdinein" , isOptional = false)
        addElement("deliveryarea" , isOptional = false)
        addElement("minimumdeliveryorder" , isOptional = false)
        addElement("maximumdeliveryorder" , isOptional = true)
        addElement("minimumpickuporder" , isOptional = false)
        addElement("maximumpayinstoreorder" , isOptional = false)
        addElement("deliveryfee" , isOptional = false)
        addElement("deliveryfeetiers" , isOptional = false)
        addElement("supportstip" , isOptional = false)
        addElement("supportsspecialinstructions" , isOptional = false)
        addElement("specialinstructionsmaxlength" , isOptional = false)
        addElement("supportsguestordering" , isOptional = false)
        addElement("requiresphonenumber" , isOptional = false)
        addElement("requiresonlineordering" , isOptional = true)
        addElement("supportsnationalmenu" , isOptional = false)
        addElement("supportsfeedback" , isOptional = false)
        addElement("supportssplitpayment" , isOptional = true)
        addElement("slug" , isOptional = false)
        addElement("isavailable" , isOptional = false)
        addElement("iscurrentlyopen" , isOptional = false)
        addElement("supportsgrouporders" , isOptional = false)
        addElement("supportsproductrecipientnames" , isOptional = false)
        addElement("supportsbaskettransfers" , isOptional = false)
        addElement("allowhandoffchoiceatmanualfire" , isOptional = false)
        addElement("productrecipientnamelabel" , isOptional = false)
        addElement("customerfacingmessage" , isOptional = false)
        addElement("availabilitymessage" , isOptional = true)
        addElement("supportsdrivethru" , isOptional = false)
        addElement("showcalories" , isOptional = false)
        addElement("acceptsordersuntilclosing" , isOptional = false)
        addElement("acceptsordersbeforeopening" , isOptional = false)
        addElement("suggestedtippercentage" , isOptional = false)
        addElement("customfields" , isOptional = true)
        addElement("labels" , isOptional = false)
        addElement("metadata" , isOptional = true)
        addElement("supportedtimemodes" , isOptional = false)
        addElement("attributes" , isOptional = false)
        addElement("supportedcountries" , isOptional = false)
        addElement("supportedarrivalmessagehandoffmodes" , isOptional = false)
        addElement("supportsonlineordering" , isOptional = false)
        // This is the last element, index 69. An element appended after it would become index 70
        // and would need four matching changes: the size argument above, the array size in
        // childSerializers, bit value 64 in the third presence word of deserialize, and a write in
        // serialize.
        addElement("calendars" , isOptional = true)
    }

    /**
     * Returns one serializer per element, in descriptor index order. Entry i must describe the
     * same type that deserialize and serialize use for index i, so that a format inspecting
     * element types sees what is actually read and written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // RestaurantDto.serializers is indexed by the same element numbers, and its entries are
        // read through .value. Here it is used only for the list-typed elements: 36, 61 to 67, and
        // 69.
        val array = RestaurantDto.serializers
        // Built as a nullable array of size 70 and then cast to a non-null array. Every slot from
        // 0 to 69 is assigned below, so no null entry reaches callers; a slot left unset after
        // adding an element would stay null.
        return arrayOfNulls<KSerializer<*>>(70).apply {
            // Element 0, id, is a BigDecimal imported under the alias RestaurantId, and it goes
            // through the project's BigDecimalSerializer rather than a built-in primitive
            // serializer.
            this[0] = BigDecimalSerializer
            this[1] = StringSerializer
            // .nullable wraps the string serializer so an explicit null in the input is accepted
            // as the value of the optional brand element.
            this[2] = StringSerializer.nullable
            this[3] = StringSerializer
            this[4] = StringSerializer
            this[5] = StringSerializer
            this[6] = StringSerializer
            this[7] = StringSerializer
            // The nested pricing serializer is wrapped with .nullable to match the optional,
            // nullable contextualpricing element.
            this[8] = ContextualPricingDtoSerializer.nullable
            this[9] = StringSerializer
            this[10] = StringSerializer
            this[11] = StringSerializer
            this[12] = DoubleSerializer
            this[13] = DoubleSerializer
            // utcoffset is a Float, while latitude, longitude and distance are Doubles. This entry
            // must agree with the decodeFloatElement and encodeFloatElement calls used for index
            // 14.
            this[14] = FloatSerializer
            this[15] = StringSerializer
            this[16] = StringSerializer
            this[17] = DoubleSerializer
            this[18] = StringSerializer.nullable
            this[19] = BooleanSerializer
            this[20] = IntSerializer
            this[21] = BooleanSerializer
            this[22] = BooleanSerializer
            this[23] = StringSerializer
            this[24] = BooleanSerializer
            this[25] = BooleanSerializer
            this[26] = BooleanSerializer
            this[27] = BooleanSerializer
            this[28] = BooleanSerializer
            this[29] = BooleanSerializer
            this[30] = StringSerializer
            this[31] = DoubleSerializer
            this[32] = DoubleSerializer.nullable
            this[33] = DoubleSerializer
            this[34] = DoubleSerializer
            this[35] = DoubleSerializer
            // deliveryfeetiers is a required list, so its serializer is used as it is, without
            // .nullable.
            this[36] = array[36].value
            this[37] = BooleanSerializer
            this[38] = BooleanSerializer
            this[39] = IntSerializer
            this[40] = BooleanSerializer
            this[41] = BooleanSerializer
            this[42] = BooleanSerializer.nullable
            this[43] = BooleanSerializer
            this[44] = BooleanSerializer
            this[45] = BooleanSerializer.nullable
            this[46] = StringSerializer
            this[47] = BooleanSerializer
            this[48] = BooleanSerializer
            this[49] = BooleanSerializer
            this[50] = BooleanSerializer
            this[51] = BooleanSerializer
            this[52] = BooleanSerializer
            this[53] = StringSerializer
            this[54] = StringSerializer
            this[55] = StringSerializer.nullable
            this[56] = BooleanSerializer
            this[57] = BooleanSerializer
            this[58] = BooleanSerializer
            this[59] = BooleanSerializer
            this[60] = FloatSerializer
            // The entry is cast to KSerializer<Any> because .nullable needs a serializer with a
            // non-null type argument, which a star-projected value does not provide. The resulting
            // serializer accepts null for the optional customfields list.
            this[61] = (array[61].value as KSerializer<Any>).nullable
            this[62] = array[62].value
            this[63] = (array[63].value as KSerializer<Any>).nullable
            this[64] = array[64].value
            this[65] = array[65].value
            this[66] = array[66].value
            this[67] = array[67].value
            this[68] = BooleanSerializer
            // calendars, index 69, fills the last slot. Like customfields and metadata, it is
            // optional and wrapped as nullable.
            this[69] = (array[69].value as KSerializer<Any>).nullable
        } as Array<KSerializer<*>>
    }

    /**
     * Builds a RestaurantDto from a decoder. Each element gets a local variable. The loop asks the
     * decoder which index comes next until it reports DECODE_DONE. Each branch decodes with the
     * type-specific call for its index and sets that index's presence bit. Elements may arrive in
     * any order and any of them may be missing. This method does not itself reject missing
     * required elements; it passes the presence bits on to the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RestaurantDto {
        // Reference-typed locals start as null, and primitive locals start at 0, 0.0, 0f or false.
        // For any element the input lacks, that starting value reaches the constructor unchanged,
        // and only the presence bits tell it apart from a decoded value.
        var id: RestaurantId? = null
        var name: kotlin.String? = null
        var brand: kotlin.String? = null
        var storeName: kotlin.String? = null
        var telephone: kotlin.String? = null
        var crossStreet: kotlin.String? = null
        var streetAddress: kotlin.String? = null
        var city: kotlin.String? = null
        var contextualPricing: ContextualPricingDto? = null
        var state: kotlin.String? = null
        var zip: kotlin.String? = null
        var country: kotlin.String? = null
        var latitude: kotlin.Double = 0.0
        var longitude: kotlin.Double = 0.0
        var utcOffset: kotlin.Float = 0f
        var url: kotlin.String? = null
        var mobileUrl: kotlin.String? = null
        var distance: kotlin.Double = 0.0
        var extref: kotlin.String? = null
        var advanceOnly: kotlin.Boolean = false
        var advanceOrderDays: kotlin.Int = 0
        var supportsCoupons: kotlin.Boolean = false
        var supportsLoyalty: kotlin.Boolean = false
        var supportedCardTypes: kotlin.String? = null
        var supportsManualFire: kotlin.Boolean = false
        var canDeliver: kotlin.Boolean = false
        var canPickup: kotlin.Boolean = false
        var supportsCurbside: kotlin.Boolean = false
        var supportsDispatch: kotlin.Boolean = false
        var supportsDineIn: kotlin.Boolean = false
        var deliveryArea: kotlin.String? = null
        var minimumDeliveryOrder: kotlin.Double = 0.0
        var maximumDeliveryOrder: kotlin.Double? = null
        var minimumPickupOrder: kotlin.Double = 0.0
        var maximumPayInStoreOrder: kotlin.Double = 0.0
        var deliveryFee: kotlin.Double = 0.0
        var deliveryFeeTiers: List<DeliveryFeeTierDto>? = null
        var supportsTip: kotlin.Boolean = false
        var supportsSpecialInstructions: kotlin.Boolean = false
        var specialInstructionsMaxLength: kotlin.Int = 0
        var supportsGuestOrdering: kotlin.Boolean = false
        var requiresPhoneNumber: kotlin.Boolean = false
        var requiresOnlineOrdering: kotlin.Boolean? = null
        var supportsNationalMenu: kotlin.Boolean = false
        var supportsFeedback: kotlin.Boolean = false
        var supportsSplitPayment: kotlin.Boolean? = null
        var slug: kotlin.String? = null
        var isAvailable: kotlin.Boolean = false
        var isCurrentlyOpen: kotlin.Boolean = false
        var supportsGroupOrders: kotlin.Boolean = false
        var supportsProductRecipientNames: kotlin.Boolean = false
        var supportBasketTransfers: kotlin.Boolean = false
        var allowHandoffChoiceAtManualFire: kotlin.Boolean = false
        var productRecipientNameLabel: kotlin.String? = null
        var customerFacingMessage: kotlin.String? = null
        var availabilityMessage: kotlin.String? = null
        var supportsDriveThru: kotlin.Boolean = false
        var showCalories: kotlin.Boolean = false
        var acceptsOrdersUntilClosing: kotlin.Boolean = false
        var acceptsOrdersBeforeOpening: kotlin.Boolean = false
        var suggestedTipPercentage: kotlin.Float = 0f
        var customFields: List<RestaurantCustomFieldDto>? = null
        var labels: List<LabelDto>? = null
        var metadata: List<MetadataDto>? = null
        var supportedTimeModes: List<TimeModeDto>? = null
        var attributes: List<String>? = null
        var supportedCountries: List<String>? = null
        var supportedArrivalMessageHandoffModes: List<String>? = null
        var supportsOnlineOrdering: kotlin.Boolean = false
        var calendars: List<CalendarDto>? = null
        val descriptor = this.descriptor
        // beginStructure must come before any element is decoded, and endStructure after the loop,
        // so the format can open and close the enclosing object around the element calls.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These are the same shared serializers childSerializers reports, read here for the list
        // elements so decoding uses exactly those list serializers.
        val array = RestaurantDto.serializers
        // One bit per element index that was present in the input (three words for 70 elements)
        var flag0 = 0
        // The second word covers indices 32 to 63. Index 32 has bit value 1, and index 63 is the
        // sign bit, Int.MIN_VALUE.
        var flag1 = 0
        // The third word covers indices 64 to 69, with bit values 1 to 32; its upper 26 bits
        // always stay zero.
        var flag2 = 0
        // Only DECODE_DONE clears this. An index outside 0 to 69 ends decoding with
        // UnknownFieldException instead.
        var loop = true
        do {
            // If the same index comes back more than once, the later decode overwrites the
            // variable. OR-ing the same bit in again leaves the word unchanged.
            when(val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    // previousValue passes the value decoded so far to the element serializer; it
                    // is null the first time the element is seen.
                    id = compositeDecoder.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, previousValue = id)
                    // The bit for element i is 1 shl (i mod 32) in word i / 32. Element 0
                    // therefore sets bit value 1 in flag0.
                    flag0 = flag0.or(1)
                }
                1 -> {
                    // Required non-null strings use decodeStringElement directly, with no null
                    // handling. Nullable optional strings such as brand go through
                    // decodeNullableSerializableElement instead.
                    name = compositeDecoder.decodeStringElement(descriptor, 1)
                    flag0 = flag0.or(2)
                }
                2 -> {
                    brand = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, previousValue = brand)
                    flag0 = flag0.or(4)
                }
                3 -> {
                    storeName = compositeDecoder.decodeStringElement(descriptor, 3)
                    flag0 = flag0.or(8)
                }
                4 -> {
                    telephone = compositeDecoder.decodeStringElement(descriptor, 4)
                    flag0 = flag0.or(16)
                }
                5 -> {
                    crossStreet = compositeDecoder.decodeStringElement(descriptor, 5)
                    flag0 = flag0.or(32)
                }
                6 -> {
                    streetAddress = compositeDecoder.decodeStringElement(descriptor, 6)
                    flag0 = flag0.or(64)
                }
                7 -> {
                    city = compositeDecoder.decodeStringElement(descriptor, 7)
                    flag0 = flag0.or(128)
                }
                8 -> {
                    // The nested pricing object is decoded as a sub-structure by
                    // ContextualPricingDtoSerializer, and it may come back null.
                    contextualPricing = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ContextualPricingDtoSerializer, previousValue = contextualPricing)
                    flag0 = flag0.or(256)
                }
                9 -> {
                    state = compositeDecoder.decodeStringElement(descriptor, 9)
                    flag0 = flag0.or(512)
                }
                10 -> {
                    zip = compositeDecoder.decodeStringElement(descriptor, 10)
                    flag0 = flag0.or(1024)
                }
                11 -> {
                    country = compositeDecoder.decodeStringElement(descriptor, 11)
                    flag0 = flag0.or(2048)
                }
                12 -> {
                    latitude = compositeDecoder.decodeDoubleElement(descriptor, 12)
                    flag0 = flag0.or(4096)
                }
                13 -> {
                    longitude = compositeDecoder.decodeDoubleElement(descriptor, 13)
                    flag0 = flag0.or(8192)
                }
                14 -> {
                    utcOffset = compositeDecoder.decodeFloatElement(descriptor, 14)
                    flag0 = flag0.or(16384)
                }
                15 -> {
                    url = compositeDecoder.decodeStringElement(descriptor, 15)
                    flag0 = flag0.or(32768)
                }
                16 -> {
                    mobileUrl = compositeDecoder.decodeStringElement(descriptor, 16)
                    flag0 = flag0.or(65536)
                }
                17 -> {
                    distance = compositeDecoder.decodeDoubleElement(descriptor, 17)
                    flag0 = flag0.or(131072)
                }
                18 -> {
                    extref = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, previousValue = extref)
                    flag0 = flag0.or(262144)
                }
                19 -> {
                    advanceOnly = compositeDecoder.decodeBooleanElement(descriptor, 19)
                    flag0 = flag0.or(524288)
                }
                20 -> {
                    // Element 20 sets bit value 1048576, which is 1 shl 20.
                    advanceOrderDays = compositeDecoder.decodeIntElement(descriptor, 20)
                    flag0 = flag0.or(1048576)
                }
                21 -> {
                    supportsCoupons = compositeDecoder.decodeBooleanElement(descriptor, 21)
                    flag0 = flag0.or(2097152)
                }
                22 -> {
                    supportsLoyalty = compositeDecoder.decodeBooleanElement(descriptor, 22)
                    flag0 = flag0.or(4194304)
                }
                23 -> {
                    supportedCardTypes = compositeDecoder.decodeStringElement(descriptor, 23)
                    flag0 = flag0.or(8388608)
                }
                24 -> {
                    supportsManualFire = compositeDecoder.decodeBooleanElement(descriptor, 24)
                    flag0 = flag0.or(16777216)
                }
                25 -> {
                    canDeliver = compositeDecoder.decodeBooleanElement(descriptor, 25)
                    flag0 = flag0.or(33554432)
                }
                26 -> {
                    canPickup = compositeDecoder.decodeBooleanElement(descriptor, 26)
                    flag0 = flag0.or(67108864)
                }
                27 -> {
                    supportsCurbside = compositeDecoder.decodeBooleanElement(descriptor, 27)
                    flag0 = flag0.or(134217728)
                }
                28 -> {
                    supportsDispatch = compositeDecoder.decodeBooleanElement(descriptor, 28)
                    flag0 = flag0.or(268435456)
                }
                29 -> {
                    supportsDineIn = compositeDecoder.decodeBooleanElement(descriptor, 29)
                    flag0 = flag0.or(536870912)
                }
                30 -> {
                    deliveryArea = compositeDecoder.decodeStringElement(descriptor, 30)
                    flag0 = flag0.or(1073741824)
                }
                31 -> {
                    minimumDeliveryOrder = compositeDecoder.decodeDoubleElement(descriptor, 31)
                    // Index 31 is the top bit of the first word. As a signed Int, 1 shl 31 is
                    // Int.MIN_VALUE, so once all elements 0 to 31 have appeared, flag0 equals -1.
                    flag0 = flag0.or(Int.MIN_VALUE)
                }
                32 -> {
                    maximumDeliveryOrder = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, DoubleSerializer, previousValue = maximumDeliveryOrder)
                    // Index 32 starts the second word: 32 / 32 = 1 selects flag1, and 32 mod 32 =
                    // 0 gives bit value 1.
                    flag1 = flag1.or(1)
                }
                33 -> {
                    minimumPickupOrder = compositeDecoder.decodeDoubleElement(descriptor, 33)
                    flag1 = flag1.or(2)
                }
                34 -> {
                    maximumPayInStoreOrder = compositeDecoder.decodeDoubleElement(descriptor, 34)
                    flag1 = flag1.or(4)
                }
                35 -> {
                    deliveryFee = compositeDecoder.decodeDoubleElement(descriptor, 35)
                    flag1 = flag1.or(8)
                }
                36 -> {
                    // List elements use the shared serializer for their index, cast to the
                    // concrete list type. The cast is unchecked, so it relies on
                    // RestaurantDto.serializers holding a serializer of that type at index 36.
                    deliveryFeeTiers = compositeDecoder.decodeSerializableElement(descriptor, 36, array[36].value as DeserializationStrategy<List<DeliveryFeeTierDto>>, previousValue = deliveryFeeTiers)
                    flag1 = flag1.or(16)
                }
                37 -> {
                    supportsTip = compositeDecoder.decodeBooleanElement(descriptor, 37)
                    flag1 = flag1.or(32)
                }
                38 -> {
                    supportsSpecialInstructions = compositeDecoder.decodeBooleanElement(descriptor, 38)
                    flag1 = flag1.or(64)
                }
                39 -> {
                    specialInstructionsMaxLength = compositeDecoder.decodeIntElement(descriptor, 39)
                    flag1 = flag1.or(128)
                }
                40 -> {
                    supportsGuestOrdering = compositeDecoder.decodeBooleanElement(descriptor, 40)
                    flag1 = flag1.or(256)
                }
                41 -> {
                    requiresPhoneNumber = compositeDecoder.decodeBooleanElement(descriptor, 41)
                    flag1 = flag1.or(512)
                }
                42 -> {
                    requiresOnlineOrdering = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, BooleanSerializer, previousValue = requiresOnlineOrdering)
                    flag1 = flag1.or(1024)
                }
                43 -> {
                    supportsNationalMenu = compositeDecoder.decodeBooleanElement(descriptor, 43)
                    flag1 = flag1.or(2048)
                }
                44 -> {
                    supportsFeedback = compositeDecoder.decodeBooleanElement(descriptor, 44)
                    flag1 = flag1.or(4096)
                }
                45 -> {
                    supportsSplitPayment = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, BooleanSerializer, previousValue = supportsSplitPayment)
                    flag1 = flag1.or(8192)
                }
                46 -> {
                    slug = compositeDecoder.decodeStringElement(descriptor, 46)
                    flag1 = flag1.or(16384)
                }
                47 -> {
                    isAvailable = compositeDecoder.decodeBooleanElement(descriptor, 47)
                    flag1 = flag1.or(32768)
                }
                48 -> {
                    isCurrentlyOpen = compositeDecoder.decodeBooleanElement(descriptor, 48)
                    // Index 48 is 48 mod 32 = 16 in flag1, so its bit value is 1 shl 16 = 65536.
                    flag1 = flag1.or(65536)
                }
                49 -> {
                    supportsGroupOrders = compositeDecoder.decodeBooleanElement(descriptor, 49)
                    flag1 = flag1.or(131072)
                }
                50 -> {
                    supportsProductRecipientNames = compositeDecoder.decodeBooleanElement(descriptor, 50)
                    flag1 = flag1.or(262144)
                }
                51 -> {
                    supportBasketTransfers = compositeDecoder.decodeBooleanElement(descriptor, 51)
                    flag1 = flag1.or(524288)
                }
                52 -> {
                    allowHandoffChoiceAtManualFire = compositeDecoder.decodeBooleanElement(descriptor, 52)
                    flag1 = flag1.or(1048576)
                }
                53 -> {
                    productRecipientNameLabel = compositeDecoder.decodeStringElement(descriptor, 53)
                    flag1 = flag1.or(2097152)
                }
                54 -> {
                    customerFacingMessage = compositeDecoder.decodeStringElement(descriptor, 54)
                    flag1 = flag1.or(4194304)
                }
                55 -> {
                    availabilityMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 55, StringSerializer, previousValue = availabilityMessage)
                    flag1 = flag1.or(8388608)
                }
                56 -> {
                    supportsDriveThru = compositeDecoder.decodeBooleanElement(descriptor, 56)
                    flag1 = flag1.or(16777216)
                }
                57 -> {
                    showCalories = compositeDecoder.decodeBooleanElement(descriptor, 57)
                    flag1 = flag1.or(33554432)
                }
                58 -> {
                    acceptsOrdersUntilClosing = compositeDecoder.decodeBooleanElement(descriptor, 58)
                    flag1 = flag1.or(67108864)
                }
                59 -> {
                    acceptsOrdersBeforeOpening = compositeDecoder.decodeBooleanElement(descriptor, 59)
                    flag1 = flag1.or(134217728)
                }
                60 -> {
                    suggestedTipPercentage = compositeDecoder.decodeFloatElement(descriptor, 60)
                    flag1 = flag1.or(268435456)
                }
                61 -> {
                    // customfields is optional and nullable, so it goes through
                    // decodeNullableSerializableElement. An explicit null leaves customFields null
                    // but still sets its presence bit.
                    customFields = compositeDecoder.decodeNullableSerializableElement(descriptor, 61, array[61].value as DeserializationStrategy<List<RestaurantCustomFieldDto>>, previousValue = customFields)
                    flag1 = flag1.or(536870912)
                }
                62 -> {
                    labels = compositeDecoder.decodeSerializableElement(descriptor, 62, array[62].value as DeserializationStrategy<List<LabelDto>>, previousValue = labels)
                    flag1 = flag1.or(1073741824)
                }
                63 -> {
                    metadata = compositeDecoder.decodeNullableSerializableElement(descriptor, 63, array[63].value as DeserializationStrategy<List<MetadataDto>>, previousValue = metadata)
                    // Index 63 is flag1's top bit, Int.MIN_VALUE, the counterpart of index 31 in
                    // flag0.
                    flag1 = flag1.or(Int.MIN_VALUE)
                }
                64 -> {
                    supportedTimeModes = compositeDecoder.decodeSerializableElement(descriptor, 64, array[64].value as DeserializationStrategy<List<TimeModeDto>>, previousValue = supportedTimeModes)
                    // Index 64 starts the third word with bit value 1.
                    flag2 = flag2.or(1)
                }
                65 -> {
                    attributes = compositeDecoder.decodeSerializableElement(descriptor, 65, array[65].value as DeserializationStrategy<List<String>>, previousValue = attributes)
                    flag2 = flag2.or(2)
                }
                66 -> {
                    supportedCountries = compositeDecoder.decodeSerializableElement(descriptor, 66, array[66].value as DeserializationStrategy<List<String>>, previousValue = supportedCountries)
                    flag2 = flag2.or(4)
                }
                67 -> {
                    supportedArrivalMessageHandoffModes = compositeDecoder.decodeSerializableElement(descriptor, 67, array[67].value as DeserializationStrategy<List<String>>, previousValue = supportedArrivalMessageHandoffModes)
                    flag2 = flag2.or(8)
                }
                68 -> {
                    supportsOnlineOrdering = compositeDecoder.decodeBooleanElement(descriptor, 68)
                    flag2 = flag2.or(16)
                }
                69 -> {
                    calendars = compositeDecoder.decodeNullableSerializableElement(descriptor, 69, array[69].value as DeserializationStrategy<List<CalendarDto>>, previousValue = calendars)
                    // Index 69 is 69 mod 32 = 5 in the third word, so its bit value is 1 shl 5 =
                    // 32.
                    flag2 = flag2.or(32)
                }
                else -> throw UnknownFieldException(index)
            }
        } while (loop)
        // Closes the structure opened by beginStructure. It runs only after DECODE_DONE, so an
        // exception thrown in a branch skips it.
        compositeDecoder.endStructure(descriptor)
        // The three presence words come first, followed by all 70 values in index order. For
        // example, input containing only id and name gives flag0 = 3, flag1 = 0 and flag2 = 0, and
        // every other argument keeps its starting value.
        return RestaurantDto(flag0, flag1, flag2, id, name, brand, storeName, telephone, crossStreet, streetAddress, city, contextualPricing, state, zip, country, latitude, longitude, utcOffset, url, mobileUrl, distance, extref, advanceOnly, advanceOrderDays, supportsCoupons, supportsLoyalty, supportedCardTypes, supportsManualFire, canDeliver, canPickup, supportsCurbside, supportsDispatch, supportsDineIn, deliveryArea, minimumDeliveryOrder, maximumDeliveryOrder, minimumPickupOrder, maximumPayInStoreOrder, deliveryFee, deliveryFeeTiers, supportsTip, supportsSpecialInstructions, specialInstructionsMaxLength, supportsGuestOrdering, requiresPhoneNumber, requiresOnlineOrdering, supportsNationalMenu, supportsFeedback, supportsSplitPayment, slug, isAvailable, isCurrentlyOpen, supportsGroupOrders, supportsProductRecipientNames, supportBasketTransfers, allowHandoffChoiceAtManualFire, productRecipientNameLabel, customerFacingMessage, availabilityMessage, supportsDriveThru, showCalories, acceptsOrdersUntilClosing, acceptsOrdersBeforeOpening, suggestedTipPercentage, customFields, labels, metadata, supportedTimeModes, attributes, supportedCountries, supportedArrivalMessageHandoffModes, supportsOnlineOrdering, calendars)
    }

    /**
     * Writes a RestaurantDto in descriptor index order, 0 to 69, between beginStructure and
     * endStructure. Required elements are always written. Each of the ten optional, nullable
     * elements is written when its value is non-null or when the format's
     * shouldEncodeElementDefault returns true for its index. With that check false, a null brand
     * produces no brand entry at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RestaurantDto) {
        // The optional values are copied into locals so that each is read once and serves both its
        // null check and its write.
        val calendars = value.calendars
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // These are the same shared list serializers that childSerializers and deserialize use, so
        // each list element is encoded with the type it is decoded with.
        val array = RestaurantDto.serializers
        val id = value.id
        val metadata = value.metadata
        val customFields = value.customFields
        val availabilityMessage = value.availabilityMessage
        val supportsSplitPayment = value.supportsSplitPayment
        val requiresOnlineOrdering = value.requiresOnlineOrdering
        val maximumDeliveryOrder = value.maxDeliveryOrder
        val extref = value.extref
        val contextualPricing = value.contextualPricing
        val brand = value.brand
        // id is not optional, so it is always written, through the same BigDecimalSerializer used
        // for decoding.
        compositeEncoder.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        // shouldEncodeElementDefault lets the format decide whether an optional element is written
        // when it holds no value. Because of the OR, a non-null brand is always written, while a
        // null brand is written as an explicit null only when the format asks for it.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || brand != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, brand)
        compositeEncoder.encodeStringElement(descriptor, 3, value.storeName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.telephone)
        compositeEncoder.encodeStringElement(descriptor, 5, value.crossStreet)
        compositeEncoder.encodeStringElement(descriptor, 6, value.streetAddress)
        compositeEncoder.encodeStringElement(descriptor, 7, value.city)
        // The nested pricing object follows the same optional rule as brand and is written as a
        // sub-structure when included.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || contextualPricing != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 8, ContextualPricingDtoSerializer, contextualPricing)
        compositeEncoder.encodeStringElement(descriptor, 9, value.state)
        compositeEncoder.encodeStringElement(descriptor, 10, value.zip)
        compositeEncoder.encodeStringElement(descriptor, 11, value.country)
        compositeEncoder.encodeDoubleElement(descriptor, 12, value.latitude)
        compositeEncoder.encodeDoubleElement(descriptor, 13, value.longitude)
        compositeEncoder.encodeFloatElement(descriptor, 14, value.utcOffset)
        compositeEncoder.encodeStringElement(descriptor, 15, value.url)
        compositeEncoder.encodeStringElement(descriptor, 16, value.mobileUrl)
        compositeEncoder.encodeDoubleElement(descriptor, 17, value.distance)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || extref != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer, extref)
        compositeEncoder.encodeBooleanElement(descriptor, 19, value.advanceOnly)
        compositeEncoder.encodeIntElement(descriptor, 20, value.advanceOrderDays)
        compositeEncoder.encodeBooleanElement(descriptor, 21, value.supportsCoupons)
        compositeEncoder.encodeBooleanElement(descriptor, 22, value.supportsLoyalty)
        compositeEncoder.encodeStringElement(descriptor, 23, value.supportedCardTypes)
        compositeEncoder.encodeBooleanElement(descriptor, 24, value.supportsManualFire)
        compositeEncoder.encodeBooleanElement(descriptor, 25, value.canDeliver)
        compositeEncoder.encodeBooleanElement(descriptor, 26, value.canPickup)
        compositeEncoder.encodeBooleanElement(descriptor, 27, value.supportsCurbside)
        compositeEncoder.encodeBooleanElement(descriptor, 28, value.supportsDispatch)
        compositeEncoder.encodeBooleanElement(descriptor, 29, value.supportsDineIn)
        compositeEncoder.encodeStringElement(descriptor, 30, value.deliveryArea)
        compositeEncoder.encodeDoubleElement(descriptor, 31, value.minDeliveryOrder)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || maximumDeliveryOrder != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 32, DoubleSerializer, maximumDeliveryOrder)
        compositeEncoder.encodeDoubleElement(descriptor, 33, value.minPickupOrder)
        compositeEncoder.encodeDoubleElement(descriptor, 34, value.maxPayInStoreOrder)
        compositeEncoder.encodeDoubleElement(descriptor, 35, value.deliveryFee)
        // deliveryfeetiers is required and non-null, so it is always encoded, with the list
        // serializer at index 36 cast to the concrete list type.
        compositeEncoder.encodeSerializableElement(descriptor, 36, array[36].value as KSerializer<List<DeliveryFeeTierDto>>, value.deliveryFeeTiers)
        compositeEncoder.encodeBooleanElement(descriptor, 37, value.supportsTip)
        compositeEncoder.encodeBooleanElement(descriptor, 38, value.supportsSpecialInstructions)
        compositeEncoder.encodeIntElement(descriptor, 39, value.specialInstructionsMaxLength)
        compositeEncoder.encodeBooleanElement(descriptor, 40, value.supportsGuestOrdering)
        compositeEncoder.encodeBooleanElement(descriptor, 41, value.requiresPhoneNumber)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || requiresOnlineOrdering != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 42, BooleanSerializer, requiresOnlineOrdering)
        compositeEncoder.encodeBooleanElement(descriptor, 43, value.supportsNationalMenu)
        compositeEncoder.encodeBooleanElement(descriptor, 44, value.supportsFeedback)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 45) || supportsSplitPayment != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 45, BooleanSerializer, supportsSplitPayment)
        compositeEncoder.encodeStringElement(descriptor, 46, value.slug)
        compositeEncoder.encodeBooleanElement(descriptor, 47, value.isAvailable)
        compositeEncoder.encodeBooleanElement(descriptor, 48, value.isCurrentlyOpen)
        compositeEncoder.encodeBooleanElement(descriptor, 49, value.supportsGroupOrders)
        compositeEncoder.encodeBooleanElement(descriptor, 50, value.supportsProductRecipientNames)
        compositeEncoder.encodeBooleanElement(descriptor, 51, value.supportBasketTransfers)
        compositeEncoder.encodeBooleanElement(descriptor, 52, value.allowHandoffChoiceAtManualFire)
        compositeEncoder.encodeStringElement(descriptor, 53, value.productRecipientNameLabel)
        compositeEncoder.encodeStringElement(descriptor, 54, value.customerFacingMessage)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 55) || availabilityMessage != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 55, StringSerializer, availabilityMessage)
        compositeEncoder.encodeBooleanElement(descriptor, 56, value.supportsDriveThru)
        compositeEncoder.encodeBooleanElement(descriptor, 57, value.showCalories)
        compositeEncoder.encodeBooleanElement(descriptor, 58, value.acceptsOrdersUntilClose)
        compositeEncoder.encodeBooleanElement(descriptor, 59, value.acceptsOrdersBeforeOpen)
        compositeEncoder.encodeFloatElement(descriptor, 60, value.suggestedTipPercentage)
        // customfields follows the same rule as brand: it is written when non-null, or when the
        // format asks for defaults at index 61, through the nullable-aware encode call.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 61) || customFields != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 61, array[61].value as KSerializer<List<RestaurantCustomFieldDto>>, customFields)
        compositeEncoder.encodeSerializableElement(descriptor, 62, array[62].value as KSerializer<List<LabelDto>>, value.labels)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 63) || metadata != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 63, array[63].value as KSerializer<List<MetadataDto>>, metadata)
        compositeEncoder.encodeSerializableElement(descriptor, 64, array[64].value as KSerializer<List<TimeModeDto>>, value.supportedTimeModes)
        compositeEncoder.encodeSerializableElement(descriptor, 65, array[65].value as KSerializer<List<String>>, value.attributes)
        compositeEncoder.encodeSerializableElement(descriptor, 66, array[66].value as KSerializer<List<String>>, value.supportedCountries)
        compositeEncoder.encodeSerializableElement(descriptor, 67, array[67].value as KSerializer<List<String>>, value.supportedArrivalMessageHandoffModes)
        compositeEncoder.encodeBooleanElement(descriptor, 68, value.supportsOnlineOrdering)
        // calendars, the last element, follows the same optional rule. An element appended after
        // index 69 would be written after this line to keep the writes in index order.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 69) || calendars != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 69, array[69].value as KSerializer<List<CalendarDto>>, calendars)
        // Closes the structure; it is reached only if every element write above succeeded.
        compositeEncoder.endStructure(descriptor)
    }
}
