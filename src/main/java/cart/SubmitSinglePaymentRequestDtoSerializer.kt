/*
 * Converts SubmitSinglePaymentRequestDto to and from a 32-element structure whose lowercase keys,
 * such as "billingmethod" and "cardnumber", differ from the object's camelCase properties. The
 * descriptor fixes an index for every key, and childSerializers, deserialize and serialize all
 * address elements by that same index, so the four lists must keep one order. Decoding collects
 * each element into a local variable and sets that element's bit in a mask, then builds the object
 * from the mask and the values. Encoding always writes the two required strings, and writes each
 * optional field only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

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
 * Implements the serializer interface that exposes childSerializers next to the descriptor; the
 * opt-in acknowledges that this interface and PluginGeneratedSerialDescriptor belong to the
 * library's internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object SubmitSinglePaymentRequestDtoSerializer :
    GeneratedSerializer<SubmitSinglePaymentRequestDto> {

    /**
     * The element count 32 must match the addElement calls below, since each call takes the next
     * free index: authtoken is index 0 and cardlastfour is index 31.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SubmitSinglePaymentRequestDto", this, 32).apply {
            // Marks this element optional in the descriptor; of the 32 elements, only
            // billingmethod and usertype (indices 1 and 5) are added without this flag.
            addElement("authtoken", isOptional = true)
            // Required element at index 1: deserialize reads it with decodeStringElement, and
            // serialize writes it with no null or default check.
            addElement("billingmethod")
            // billingaccountid holds a RestaurantId, the BigDecimal alias, rather than a String,
            // and uses BigDecimalSerializer in both directions.
            addElement("billingaccountid", isOptional = true)
            addElement("billingschemeid", isOptional = true)
            // billingfields holds a list rather than a single value; its serializer is the one
            // childSerializers lists at index 4.
            addElement("billingfields", isOptional = true)
            // Required element at index 5, handled the same way as billingmethod: read as a
            // non-null string and never skipped on output.
            addElement("usertype")
            addElement("firstname", isOptional = true)
            addElement("lastname", isOptional = true)
            addElement("emailaddress", isOptional = true)
            addElement("contactnumber", isOptional = true)
            addElement("reference", isOptional = true)
            addElement("cardnumber", isOptional = true)
            addElement("expiryyear", isOptional = true)
            addElement("expirymonth", isOptional = true)
            addElement("cvv", isOptional = true)
            addElement("streetaddress", isOptional = true)
            addElement("streetaddress2", isOptional = true)
            addElement("city", isOptional = true)
            addElement("state", isOptional = true)
            addElement("zip", isOptional = true)
            addElement("country", isOptional = true)
            addElement("saveonfile", isOptional = true)
            addElement("saveguestuser", isOptional = true)
            addElement("createoloauthaccount", isOptional = true)
            addElement("orderref", isOptional = true)
            addElement("prepaidtransactionid", isOptional = true)
            addElement("prepaiddescription", isOptional = true)
            addElement("guestoptin", isOptional = true)
            addElement("receivinguser", isOptional = true)
            addElement("token", isOptional = true)
            addElement("cardtype", isOptional = true)
            // Index 31 is the last element. Its presence bit, 1 shl 31, is the sign bit of the Int
            // mask in deserialize, so one more element would not fit in that single Int.
            addElement("cardlastfour", isOptional = true)
        }

    /**
     * Lists one serializer per descriptor index, in the same order. Each is wrapped in nullable
     * except at indices 1 and 5, the two required strings. Index 2 uses BigDecimalSerializer,
     * index 28 uses ReceivingUserDtoSerializer, and index 4 uses the serializer at position 4 of
     * SubmitSinglePaymentRequestDto.serializers, the same one deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        BigDecimalSerializer.nullable,
        String.serializer().nullable,
        SubmitSinglePaymentRequestDto.serializers[4].value.nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        ReceivingUserDtoSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Reads elements in whatever order the decoder reports them, so the order of keys in the input
     * does not matter. Each case stores its value and records its index in seen1. Absent elements
     * keep their null starting values.
     */
    override fun deserialize(decoder: Decoder): SubmitSinglePaymentRequestDto {
        // Bitmask of the element indices found in the input. For an input holding only
        // billingmethod and usertype, bits 1 and 5 are set, so seen1 ends as 2 + 32 = 34.
        var seen1 = 0
        // Every local starts as null, including the two for the non-null strings billingmethod and
        // usertype, so an element that never appears reaches the constructor as null with its bit
        // in seen1 clear.
        var authtoken: String? = null
        var billingmethod: String? = null
        var billingaccountid: RestaurantId? = null
        var billingschemeid: String? = null
        var billingfields: List<BillingFieldDataDto>? = null
        var usertype: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var emailaddress: String? = null
        var contactnumber: String? = null
        var reference: String? = null
        var cardnumber: String? = null
        var expiryyear: Int? = null
        var expirymonth: Int? = null
        var cvv: String? = null
        var streetaddress: String? = null
        var streetaddress2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        var saveonfile: Boolean? = null
        var saveguestuser: Boolean? = null
        var createoloauthaccount: Boolean? = null
        var orderref: String? = null
        var prepaidtransactionid: String? = null
        var prepaiddescription: String? = null
        var guestoptin: Boolean? = null
        var receivinguser: ReceivingUserDto? = null
        var token: String? = null
        var cardtype: String? = null
        var cardlastfour: String? = null
        // beginStructure here and endStructure after the loop must enclose every element read on
        // this same input.
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // decodeElementIndex returns the index of the next element present in the input, or
            // DECODE_DONE once the structure has no more elements.
            when (val index = input.decodeElementIndex(descriptor)) {
                // In Kotlin, break inside this when exits the enclosing while loop, which ends the
                // reading of elements.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The current authtoken is passed as the previous value, so if the key
                    // repeats, the later occurrence is decoded with the earlier result handed in.
                    authtoken = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), authtoken)
                    // Records index 0 in the mask (1 shl 0 is 1); every later case repeats this
                    // pattern, setting bit n for index n.
                    seen1 = seen1 or (1 shl index)
                }
                1 -> {
                    // decodeStringElement reads a non-null string, so unlike the nullable cases
                    // there is no previous value to pass in.
                    billingmethod = input.decodeStringElement(descriptor, index)
                    seen1 = seen1 or (1 shl index)
                }
                2 -> {
                    // The wire form of billingaccountid is set by BigDecimalSerializer, not by
                    // String.serializer().
                    billingaccountid = input.decodeNullableSerializableElement(descriptor, index, BigDecimalSerializer, billingaccountid)
                    seen1 = seen1 or (1 shl index)
                }
                3 -> {
                    billingschemeid = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), billingschemeid)
                    seen1 = seen1 or (1 shl index)
                }
                4 -> {
                    // billingfields is decoded as List<BillingFieldDataDto>, and what its items become
                    // depends entirely on the serializer at index 4.
                    billingfields = input.decodeNullableSerializableElement(descriptor, index, SubmitSinglePaymentRequestDto.serializers[4].value, billingfields) as List<BillingFieldDataDto>?
                    seen1 = seen1 or (1 shl index)
                }
                5 -> {
                    usertype = input.decodeStringElement(descriptor, index)
                    seen1 = seen1 or (1 shl index)
                }
                6 -> {
                    firstname = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), firstname)
                    seen1 = seen1 or (1 shl index)
                }
                7 -> {
                    lastname = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), lastname)
                    seen1 = seen1 or (1 shl index)
                }
                8 -> {
                    emailaddress = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), emailaddress)
                    seen1 = seen1 or (1 shl index)
                }
                9 -> {
                    contactnumber = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), contactnumber)
                    seen1 = seen1 or (1 shl index)
                }
                10 -> {
                    reference = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), reference)
                    seen1 = seen1 or (1 shl index)
                }
                11 -> {
                    cardnumber = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), cardnumber)
                    seen1 = seen1 or (1 shl index)
                }
                12 -> {
                    // expiryyear, and expirymonth at index 13, are decoded with Int.serializer(),
                    // so the value must read as a whole number that fits an Int.
                    expiryyear = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), expiryyear)
                    seen1 = seen1 or (1 shl index)
                }
                13 -> {
                    expirymonth = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), expirymonth)
                    seen1 = seen1 or (1 shl index)
                }
                14 -> {
                    cvv = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), cvv)
                    seen1 = seen1 or (1 shl index)
                }
                15 -> {
                    streetaddress = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), streetaddress)
                    seen1 = seen1 or (1 shl index)
                }
                16 -> {
                    streetaddress2 = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), streetaddress2)
                    seen1 = seen1 or (1 shl index)
                }
                17 -> {
                    city = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), city)
                    seen1 = seen1 or (1 shl index)
                }
                18 -> {
                    state = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), state)
                    seen1 = seen1 or (1 shl index)
                }
                19 -> {
                    zip = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), zip)
                    seen1 = seen1 or (1 shl index)
                }
                20 -> {
                    country = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), country)
                    seen1 = seen1 or (1 shl index)
                }
                21 -> {
                    // saveonfile and the other Boolean? elements at indices 22, 23 and 27 accept
                    // an explicit null. A key that is present with a null value still sets its bit
                    // in seen1 while the local stays null.
                    saveonfile = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), saveonfile)
                    seen1 = seen1 or (1 shl index)
                }
                22 -> {
                    saveguestuser = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), saveguestuser)
                    seen1 = seen1 or (1 shl index)
                }
                23 -> {
                    createoloauthaccount = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), createoloauthaccount)
                    seen1 = seen1 or (1 shl index)
                }
                24 -> {
                    orderref = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), orderref)
                    seen1 = seen1 or (1 shl index)
                }
                25 -> {
                    prepaidtransactionid = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), prepaidtransactionid)
                    seen1 = seen1 or (1 shl index)
                }
                26 -> {
                    prepaiddescription = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), prepaiddescription)
                    seen1 = seen1 or (1 shl index)
                }
                27 -> {
                    guestoptin = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), guestoptin)
                    seen1 = seen1 or (1 shl index)
                }
                28 -> {
                    // receivinguser is decoded as a nested value through
                    // ReceivingUserDtoSerializer, the same serializer childSerializers lists at
                    // index 28.
                    receivinguser = input.decodeNullableSerializableElement(descriptor, index, ReceivingUserDtoSerializer, receivinguser)
                    seen1 = seen1 or (1 shl index)
                }
                29 -> {
                    token = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), token)
                    seen1 = seen1 or (1 shl index)
                }
                30 -> {
                    cardtype = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), cardtype)
                    seen1 = seen1 or (1 shl index)
                }
                31 -> {
                    // cardlastfour at index 31 sets bit 1 shl 31, which is Int.MIN_VALUE, so seen1
                    // becomes negative whenever this key is present; the mask is still read bit by
                    // bit.
                    cardlastfour = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), cardlastfour)
                    seen1 = seen1 or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure only after DECODE_DONE, so the decoder finishes the whole object
        // before the result is built.
        input.endStructure(descriptor)
        // Passes seen1 first, then the 32 values by position in descriptor order; this argument
        // list must follow the same order as the descriptor and the locals above.
        return SubmitSinglePaymentRequestDto(
            seen1,
            authtoken,
            billingmethod,
            billingaccountid,
            billingschemeid,
            billingfields,
            usertype,
            firstname,
            lastname,
            emailaddress,
            contactnumber,
            reference,
            cardnumber,
            expiryyear,
            expirymonth,
            cvv,
            streetaddress,
            streetaddress2,
            city,
            state,
            zip,
            country,
            saveonfile,
            saveguestuser,
            createoloauthaccount,
            orderref,
            prepaidtransactionid,
            prepaiddescription,
            guestoptin,
            receivinguser,
            token,
            cardtype,
            cardlastfour,
        )
    }

    /**
     * Writes elements in index order from 0 to 31. It reads the value's camelCase properties, for
     * example value.authToken for the authtoken key.
     */
    override fun serialize(encoder: Encoder, value: SubmitSinglePaymentRequestDto) {
        // Every encode call below targets this output, which endStructure closes at the end.
        val output = encoder.beginStructure(descriptor)
        // An optional element is written when the format asks for defaults or the property is
        // non-null. With a format that does not encode defaults, a null authToken produces no
        // authtoken key at all; a format that does encode defaults writes an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.authToken != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.authToken)
        }
        // billingMethod is written with no null or default check, because the element is required.
        output.encodeStringElement(descriptor, 1, value.billingMethod)
        // billingAccountId goes through BigDecimalSerializer, the same serializer deserialize uses
        // for index 2, so writing and reading agree.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.billingAccountId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BigDecimalSerializer, value.billingAccountId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.billingSchemeId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.billingSchemeId)
        }
        // billingFields uses the serializer at SubmitSinglePaymentRequestDto.serializers[4], the
        // same one used for decoding, so a list written here reads back in the same shape.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.billingFields != null) {
            output.encodeNullableSerializableElement(descriptor, 4, SubmitSinglePaymentRequestDto.serializers[4].value, value.billingFields)
        }
        // userType, the other required string, is also written unconditionally.
        output.encodeStringElement(descriptor, 5, value.userType)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.firstName != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.firstName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.lastName != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.lastName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.emailAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.emailAddress)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.contactNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.contactNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.reference != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.reference)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.cardNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.cardNumber)
        }
        // expiryYear, and expiryMonth just below, are written through Int.serializer(), so the
        // format receives numbers rather than text for them.
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.expiryYear != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.expiryYear)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.expiryMonth != null) {
            output.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.expiryMonth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.cvv != null) {
            output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.cvv)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.streetAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.streetAddress)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.streetAddress2 != null) {
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.streetAddress2)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.city != null) {
            output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.city)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.state != null) {
            output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.state)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.zip != null) {
            output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.zip)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.country != null) {
            output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.country)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.saveOnFile != null) {
            output.encodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), value.saveOnFile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.saveGuestUser != null) {
            output.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.saveGuestUser)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.createOloAuthAccount != null) {
            output.encodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), value.createOloAuthAccount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.orderRef != null) {
            output.encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.orderRef)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.prepaidTransactionId != null) {
            output.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.prepaidTransactionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.prepaidDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.prepaidDescription)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.guestOptIn != null) {
            output.encodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), value.guestOptIn)
        }
        // receivingUser is passed whole to ReceivingUserDtoSerializer, which writes its nested
        // content under the receivinguser key.
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.receivingUser != null) {
            output.encodeNullableSerializableElement(descriptor, 28, ReceivingUserDtoSerializer, value.receivingUser)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.token != null) {
            output.encodeNullableSerializableElement(descriptor, 29, String.serializer(), value.token)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.cardType != null) {
            output.encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.cardType)
        }
        // cardLastFour at index 31 is the last element written; the order of these calls follows
        // the descriptor indices.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.cardLastFour != null) {
            output.encodeNullableSerializableElement(descriptor, 31, String.serializer(), value.cardLastFour)
        }
        // Closes the structure begun at the top of serialize; nothing further may be encoded on
        // output after this call.
        output.endStructure(descriptor)
    }
}
