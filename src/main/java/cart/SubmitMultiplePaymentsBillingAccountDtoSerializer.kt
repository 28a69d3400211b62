// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Reads and writes SubmitMultiplePaymentsBillingAccountDto as a twenty-element structure. Three
 * elements are required (method, amount and tip portion); seventeen are optional and cover card
 * data, billing address, account and scheme ids, billing fields and token details. Decoding tracks
 * which keys were read in a single Int mask. Encoding skips null optional elements unless the
 * encoder asks for defaults.
 */
public object SubmitMultiplePaymentsBillingAccountDtoSerializer : GeneratedSerializer<SubmitMultiplePaymentsBillingAccountDto> {
    /**
     * Element order fixes each element's index and mask bit. The keys are all lower case, so
     * tipPortion travels as tipportion and cardLastFour as cardlastfour.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SubmitMultiplePaymentsBillingAccountDto", this, 20).apply {
    	// Only the first three elements are required; their bits 1, 2 and 4 make 7, which every
    	// complete read contains.
    	addElement("billingmethod", false)
    	addElement("amount", false)
    	addElement("tipportion", false)
    	// Every element from here down to cardlastfour at index 19 is optional.
    	addElement("cardnumber", true)
    	addElement("expiryyear", true)
    	addElement("expirymonth", true)
    	addElement("cvv", true)
    	addElement("streetaddress", true)
    	addElement("streetaddress2", true)
    	addElement("city", true)
    	addElement("state", true)
    	addElement("zip", true)
    	addElement("country", true)
    	addElement("saveonfile", true)
    	addElement("billingaccountid", true)
    	addElement("billingschemeid", true)
    	addElement("billingfields", true)
    	addElement("token", true)
    	addElement("cardtype", true)
    	addElement("cardlastfour", true)
    }

    /**
     * Serializers in element order. Index 16 takes the DTO's lazy billing field serializer made
     * nullable, and the ids at 14 and 15 use BigDecimalSerializer made nullable.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Double.serializer(), Double.serializer(), String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, BigDecimalSerializer.nullable, BigDecimalSerializer.nullable, (SubmitMultiplePaymentsBillingAccountDto.lazySerializers[16]).value.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    /**
     * Reads elements in any order until the decoder returns -1, setting bit 1 shl i for each
     * element i it reads. An index outside 0 to 19 raises UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): SubmitMultiplePaymentsBillingAccountDto {
        val struct = decoder.beginStructure(descriptor)
        // Fetched once, so every billing field read in this call uses the same table entry.
        val kserializers = SubmitMultiplePaymentsBillingAccountDto.lazySerializers
        var billingMethod: String? = null
        // amount and tip are primitive doubles that start at 0.0. Null cannot show that their keys
        // were absent; only the mask shows whether they were read.
        var amount: Double = 0.0
        var tip: Double = 0.0
        var cardNumber: String? = null
        var expiryYear: Int? = null
        var expiryMonth: Int? = null
        var cvv: String? = null
        var streetAddress: String? = null
        var streetAddress2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        var saveOnFile: Boolean? = null
        var billingAccountId: RestaurantId? = null
        var billingSchemeId: RestaurantId? = null
        var billingFields: List<BillingFieldDataDto>? = null
        var token: String? = null
        var cardType: String? = null
        var cardLastFour: String? = null
        // Twenty elements fit in one Int; index 19 sets 524288, which is 2 to the 19th. A read of
        // method, amount, tip and token gives 7 + 131072 = 131079.
        var seenBits0 = 0
        var cursor = true
        while (cursor) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cursor = false
                0 -> {
        			billingMethod = struct.decodeStringElement(descriptor, 0)
					seenBits0 = seenBits0 or 1
        		}
                1 -> {
        			amount = struct.decodeDoubleElement(descriptor, 1)
					seenBits0 = seenBits0 or 2
        		}
                2 -> {
        			tip = struct.decodeDoubleElement(descriptor, 2)
					seenBits0 = seenBits0 or 4
        		}
                3 -> {
        			// Optional elements use nullable reads. An explicit null still sets the bit,
        			// so a null value and a missing key give different masks.
        			cardNumber = struct.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cardNumber)
					seenBits0 = seenBits0 or 8
				}
                4 -> {
        			expiryYear = struct.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), expiryYear)
					seenBits0 = seenBits0 or 16
				}
                5 -> {
        			expiryMonth = struct.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), expiryMonth)
					seenBits0 = seenBits0 or 32
				}
                6 -> {
        			cvv = struct.decodeNullableSerializableElement(descriptor, 6, String.serializer(), cvv)
					seenBits0 = seenBits0 or 64
				}
                7 -> {
        			streetAddress = struct.decodeNullableSerializableElement(descriptor, 7, String.serializer(), streetAddress)
					seenBits0 = seenBits0 or 128
				}
                8 -> {
        			streetAddress2 = struct.decodeNullableSerializableElement(descriptor, 8, String.serializer(), streetAddress2)
					seenBits0 = seenBits0 or 256
				}
                9 -> {
        			city = struct.decodeNullableSerializableElement(descriptor, 9, String.serializer(), city)
					seenBits0 = seenBits0 or 512
				}
                10 -> {
        			state = struct.decodeNullableSerializableElement(descriptor, 10, String.serializer(), state)
					seenBits0 = seenBits0 or 1024
				}
                11 -> {
        			zip = struct.decodeNullableSerializableElement(descriptor, 11, String.serializer(), zip)
					seenBits0 = seenBits0 or 2048
				}
                12 -> {
        			country = struct.decodeNullableSerializableElement(descriptor, 12, String.serializer(), country)
					seenBits0 = seenBits0 or 4096
				}
                13 -> {
        			saveOnFile = struct.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), saveOnFile)
					seenBits0 = seenBits0 or 8192
				}
                14 -> {
        			// Both id elements decode through BigDecimalSerializer inside a nullable read,
        			// so a null input gives a null id.
        			billingAccountId = struct.decodeNullableSerializableElement(descriptor, 14, BigDecimalSerializer, billingAccountId)
					seenBits0 = seenBits0 or 16384
				}
                15 -> {
        			billingSchemeId = struct.decodeNullableSerializableElement(descriptor, 15, BigDecimalSerializer, billingSchemeId)
					seenBits0 = seenBits0 or 32768
				}
                16 -> {
        			// The cast to List<BillingFieldDataDto>? cannot check the element type at run
        			// time, because generics are erased.
        			billingFields = struct.decodeNullableSerializableElement(descriptor, 16, kserializers[16].value, billingFields) as List<BillingFieldDataDto>?
					seenBits0 = seenBits0 or 65536
				}
                17 -> {
        			token = struct.decodeNullableSerializableElement(descriptor, 17, String.serializer(), token)
					seenBits0 = seenBits0 or 131072
				}
                18 -> {
        			cardType = struct.decodeNullableSerializableElement(descriptor, 18, String.serializer(), cardType)
					seenBits0 = seenBits0 or 262144
				}
                19 -> {
        			cardLastFour = struct.decodeNullableSerializableElement(descriptor, 19, String.serializer(), cardLastFour)
					// Index 19 is the last element, so 524288 is the highest bit this mask can
					// hold.
					seenBits0 = seenBits0 or 524288
				}
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the DTO is built, so the decoder finishes the object
        // first.
        struct.endStructure(descriptor)

		// The mask and the twenty locals go to the DTO's mask-taking constructor in element order.
		// Optional elements that were never read stay null, and an unread amount or tip stays 0.0.
		return SubmitMultiplePaymentsBillingAccountDto(seenBits0, billingMethod, amount, tip, cardNumber, expiryYear, expiryMonth, cvv, streetAddress, streetAddress2, city, state, zip, country, saveOnFile, billingAccountId, billingSchemeId, billingFields, token, cardType, cardLastFour, )
    }

    /**
     * Writes the three required elements unconditionally, then each optional element only when the
     * encoder wants defaults or its value is not null.
     */
    public override fun serialize(encoder: Encoder, value: SubmitMultiplePaymentsBillingAccountDto) {
        // Properties are copied into locals before the structure opens. The local names follow
        // their own scheme: lNameOnCard holds cardType, and lCardId holds cardLastFour.
        val lCardId = (value).cardLastFour
        val lStreetAddress = (value).streetAddress
        val lStreetAddress2 = (value).streetAddress2
        val lCity = (value).city
        val lState = (value).state
        val lZip = (value).zip
        val lCountry = (value).country
        val lBillingFields = (value).billingFields
        val lSaveCardOnFile = (value).saveOnFile
        val lBillingAccountId = (value).billingAccountId
        val lBillingSchemeId = (value).billingSchemeId
        val lToken = (value).token
        val lNameOnCard = (value).cardType
        val lCardNumber = (value).cardNumber
        val lExpiryYear = (value).expiryYear
        val lExpiryMonth = (value).expiryMonth
        val lCVV = (value).cvv
        val lBillingMethod = (value).billingMethod
        val struct = encoder.beginStructure(descriptor)
        // This is the same table the decoder uses, so both directions take the billing field
        // serializer from one entry.
        val kserializers = SubmitMultiplePaymentsBillingAccountDto.lazySerializers
        // Required elements have no null check or default test, so they are always emitted.
        struct.encodeStringElement(descriptor, 0, lBillingMethod)
        struct.encodeDoubleElement(descriptor, 1, (value).amount)
        // The value is written from tipPortion at index 2, and the decoder reads index 2 back into
        // its tip local.
        struct.encodeDoubleElement(descriptor, 2, (value).tipPortion)
        // Every optional block below follows one rule: with defaults off, a null value is left out
        // entirely. A DTO with only cardNumber and cvv set therefore writes elements 0, 1, 2, 3
        // and 6.
        if ((struct.shouldEncodeElementDefault(descriptor, 3) || ((lCardNumber as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), lCardNumber)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 4) || ((lExpiryYear as Int?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), lExpiryYear)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 5) || ((lExpiryMonth as Int?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), lExpiryMonth)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 6) || ((lCVV as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 6, String.serializer(), lCVV)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 7) || ((lStreetAddress as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 7, String.serializer(), lStreetAddress)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 8) || ((lStreetAddress2 as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 8, String.serializer(), lStreetAddress2)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 9) || ((lCity as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 9, String.serializer(), lCity)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 10) || ((lState as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 10, String.serializer(), lState)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 11) || ((lZip as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 11, String.serializer(), lZip)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 12) || ((lCountry as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 12, String.serializer(), lCountry)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 13) || ((lSaveCardOnFile as Boolean?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), lSaveCardOnFile)
        }

        // The cast to RestaurantId? only widens the type for the null check; the value is written
        // through BigDecimalSerializer.
        if ((struct.shouldEncodeElementDefault(descriptor, 14) || ((lBillingAccountId as RestaurantId?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 14, BigDecimalSerializer, lBillingAccountId)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 15) || ((lBillingSchemeId as RestaurantId?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 15, BigDecimalSerializer, lBillingSchemeId)
        }

        // The list is checked as List<*> because only nullness matters here. An empty list is not
        // null, so it is still written.
        if ((struct.shouldEncodeElementDefault(descriptor, 16) || ((lBillingFields as List<*>?) !== null))) {
            // Uses the same table entry as childSerializers and the decoder, so the list
            // round-trips through one serializer.
            struct.encodeNullableSerializableElement(descriptor, 16, (kserializers[16]).value, lBillingFields)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 17) || ((lToken as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 17, String.serializer(), lToken)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 18) || ((lNameOnCard as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 18, String.serializer(), lNameOnCard)
        }

        // cardLastFour, held in lCardId, is the final element, at index 19.
        if ((struct.shouldEncodeElementDefault(descriptor, 19) || ((lCardId as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 19, String.serializer(), lCardId)
        }

        // The structure is closed after index 19, so the written order matches element order.
        struct.endStructure(descriptor)
    }
}
