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
 * Reads and writes CartCustomFieldDto as a seven-element structure. On input it keeps a mask of
 * the keys read and passes it to the DTO's mask-taking constructor. On output it skips null
 * optional elements unless the encoder asks for defaults.
 */
public object CartCustomFieldDtoSerializer : GeneratedSerializer<CartCustomFieldDto> {
    /**
     * Element order fixes each element's index and its mask bit, where index i is bit 1 shl i. The
     * keys are all lower case, so qualificationCriteria travels as qualificationcriteria. The
     * second argument of addElement marks an element optional.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CartCustomFieldDto", this, 7).apply {
    	// Only id and label are required, so every complete read has at least their bits 1 and 2,
    	// which make 3.
    	addElement("id", false)
    	addElement("label", false)
    	addElement("qualificationcriteria", true)
    	addElement("value", true)
    	addElement("required", true)
    	addElement("validationregex", true)
    	addElement("scope", true)
    }

    /**
     * Serializers in element order: the five optional elements use nullable serializers, while id
     * uses the non-null BigDecimalSerializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BigDecimalSerializer, String.serializer(), String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    public override fun deserialize(decoder: Decoder): CartCustomFieldDto {
        val struct = decoder.beginStructure(descriptor)
        var label: String? = null
        var qualificationCriteria: String? = null
        var value: String? = null
        var required: Boolean? = null
        var validationRegex: String? = null
        var scope: String? = null
        var id: RestaurantId? = null
        // Bit i is set when element i is read, so a body holding only id and value gives 1 or 8 =
        // 9.
        var seenBits0 = 0
        var cursor = true
        while (cursor) {
            // Elements arrive in whatever order the input has. The loop runs until the decoder
            // returns -1, and any index above 6 ends decoding with UnknownFieldException.
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cursor = false
                0 -> {
        			seenBits0 = seenBits0 or 1
					id = struct.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, id)
				}
                1 -> {
        			// label is a non-null String, so it uses the plain string read rather than a
        			// nullable one.
        			label = struct.decodeStringElement(descriptor, 1)
					seenBits0 = seenBits0 or 2
        		}
                2 -> {
        			// A nullable read accepts an explicit null and still sets the bit, so a null
        			// value and an absent key give different masks.
        			qualificationCriteria = struct.decodeNullableSerializableElement(descriptor, 2, String.serializer(), qualificationCriteria)
					seenBits0 = seenBits0 or 4
				}
                3 -> {
        			value = struct.decodeNullableSerializableElement(descriptor, 3, String.serializer(), value)
					seenBits0 = seenBits0 or 8
				}
                4 -> {
        			required = struct.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), required)
					seenBits0 = seenBits0 or 16
				}
                5 -> {
        			validationRegex = struct.decodeNullableSerializableElement(descriptor, 5, String.serializer(), validationRegex)
					seenBits0 = seenBits0 or 32
				}
                6 -> {
        			scope = struct.decodeNullableSerializableElement(descriptor, 6, String.serializer(), scope)
					seenBits0 = seenBits0 or 64
				}
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the DTO is built, so the decoder finishes the object
        // first.
        struct.endStructure(descriptor)

		// The mask goes first, followed by the locals in element order. Optional elements that
		// were never read are still null here.
		return CartCustomFieldDto(seenBits0, id, label, qualificationCriteria, value, required, validationRegex, scope)
    }

    /**
     * id and label are always written. Each optional element is written only when the encoder
     * wants defaults or its value is not null, so with defaults off, a DTO whose only non-null
     * optional is scope = "x" yields id, label and scope.
     */
    public override fun serialize(encoder: Encoder, value: CartCustomFieldDto) {
        val struct = encoder.beginStructure(descriptor)
        val lScope = (value).scope
        val lRequired = (value).isRequired
        val lQualificationCriteria = (value).qualificationCriteria
        struct.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        struct.encodeStringElement(descriptor, 1, value.label)
        if ((struct.shouldEncodeElementDefault(descriptor, 2) || ((lQualificationCriteria as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), lQualificationCriteria)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 3) || ((value).value !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.value)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 4) || ((lRequired as Boolean?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), lRequired)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 5) || ((value).validationRegex !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.validationRegex)
        }

        if ((struct.shouldEncodeElementDefault(descriptor, 6) || ((lScope as String?) !== null))) {
            struct.encodeNullableSerializableElement(descriptor, 6, String.serializer(), lScope)
        }

        struct.endStructure(descriptor)
    }
}
