/*
 * Reads and writes RequestSavedProductChoiceDto, whose "choices" element holds further
 * RequestSavedProductChoiceDto values and whose "customfields" element holds a list of custom
 * fields. Elements 0 (chainchoiceid) and 1 (quantity) are required and go through the primitive
 * string and int readers and writers. Elements 2 and 3 are optional, nullable lists whose
 * serializers come from the class's companion array. A bit mask of the keys seen is passed to the
 * mask constructor, which settles any missing values. The index order must agree across the
 * descriptor, childSerializers, the when branches and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
internal object RequestSavedProductChoiceDtoSerializer : GeneratedSerializer<RequestSavedProductChoiceDto> {
    /**
     * Set once in init and shared by every call.
     */
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.RequestSavedProductChoiceDto", this, 4)
        // The two flags set to false mark chainchoiceid and quantity as expected in every input;
        // choices and customfields may be left out.
        descriptor.addElement("chainchoiceid", false)
        descriptor.addElement("quantity", false)
        descriptor.addElement("choices", true)
        descriptor.addElement("customfields", true)
        this.descriptor = descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Looked up once per call, so the Lazy slots are read but not rebuilt.
        val serializers = RequestSavedProductChoiceDto.serializers
        // The nullable wrappers on slots 2 and 3 match their optional keys, which may also hold an
        // explicit null.
        return arrayOf(StringSerializer, IntSerializer, (serializers[2].value as KSerializer<Any>).nullable, (serializers[3].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): RequestSavedProductChoiceDto {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        val serializers = RequestSavedProductChoiceDto.serializers
        var next = true
        var readProperties: Int = 0
        var chainChoiceId: String? = null
        // quantity starts at 0 rather than null because it is a primitive Int. If the key is
        // missing, bit 2 stays clear and this 0 is what the constructor receives.
        var quantity: Int = 0
        var choices: List<RequestSavedProductChoiceDto>? = null
        var customFields: List<SavedProductChoiceCustomFieldDto>? = null
        while (next) {
            // For example, input with chainchoiceid, quantity and customfields gives a mask of 1
            // or 2 or 8 = 11, with bit 4 clear for the absent choices.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    next = false
                }
                0 -> {
                    chainChoiceId = reader.decodeStringElement(descriptor, 0)
                    readProperties = readProperties or 1
                }
                1 -> {
                    quantity = reader.decodeIntElement(descriptor, 1)
                    readProperties = readProperties or 2
                }
                2 -> {
                    // The companion serializer works on Any, so the result is cast back to the
                    // list type; the cast is unchecked.
                    choices = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 2, serializers[2].value, choices)) as List<RequestSavedProductChoiceDto>?
                    readProperties = readProperties or 4
                }
                3 -> {
                    customFields = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 3, serializers[3].value, customFields)) as List<SavedProductChoiceCustomFieldDto>?
                    readProperties = readProperties or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the object before construction.
        reader.endStructure(descriptor)
        // The arguments follow element order after the mask, and they must match the class's mask
        // constructor.
        return RequestSavedProductChoiceDto(readProperties, chainChoiceId, quantity, choices, customFields)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RequestSavedProductChoiceDto) {
        val dto = value
        val chainChoiceId = dto.chainChoiceId
        val customFields = dto.customFields
        val choices = dto.choices
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)
        val childSerializers = RequestSavedProductChoiceDto.serializers
        writer.encodeStringElement(descriptor, 0, chainChoiceId)
        writer.encodeIntElement(descriptor, 1, dto.quantity)
        // Each optional list is written only when it is not null or when the format asks for
        // defaults, so a null choices list under default settings leaves its key out.
        if (writer.shouldEncodeElementDefault(descriptor, 2) || choices != null) {
            writer.encodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<Any>, choices)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 3) || customFields != null) {
            writer.encodeNullableSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<Any>, customFields)
        }
        // This call has to come last so the format can close the object.
        writer.endStructure(descriptor)
    }
}
