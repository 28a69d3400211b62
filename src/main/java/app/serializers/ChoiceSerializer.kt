/*
 * Decodes a Choice, reading its variations list with a serializer chosen by the choice's type and
 * then copying identifiers down into the decoded variations and their slots. Fields are collected
 * into local defaults in the order the decoder yields them, and the Choice is built once the
 * structure ends. Encoding always throws.
 */
package app.serializers

import app.choose.response.Choice
import app.choose.response.ChoiceVariation
import app.choose.response.ProductRecsWithData
import app.choose.response.ProductVariant
import app.choose.response.QsrProductRecsVariation
import app.choose.response.RecsPayload
import app.choose.response.RecsVariation
import app.choose.response.SortingPayload
import app.choose.response.SortingVariation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import mg.ChoiceType

object ChoiceSerializer : KSerializer<Choice> {
    /**
     * Element names here must match the strings in the decode loop's when, since each index is
     * turned back into a name with getElementName.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Choice") {
        element<Int>("id")
        element<String>("name")
        element<ChoiceType>("type")
        element<String>("decisionId")
        element<List<ChoiceVariation>>("variations")
        element<List<String>>("groups")
    }

    override fun deserialize(decoder: Decoder): Choice {
        return decoder.decodeStructure(descriptor) {
            // Defaults used when a field is absent: type NO_DECISION, id 0, empty strings and
            // empty lists.
            var type: ChoiceType = ChoiceType.NO_DECISION
            var id = 0
            var name = ""
            var decisionId = ""
            var variations : List<ProductVariant> = listOf()
            var groups = listOf<String>()

            loop@ while (true) {
                // -1 is the end-of-structure signal from decodeElementIndex.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        break@loop
                    }
                    else -> {
                        // type is parsed with ChoiceType.valueOf, so a name that is not an exact
                        // enum constant throws IllegalArgumentException.
                        when(descriptor.getElementName(index)) {
                            "id" -> id = decodeIntElement(descriptor, index)
                            "name" -> name = decodeStringElement(descriptor, index)
                            "decisionId" -> decisionId = decodeStringElement(descriptor, index)
                            "type" -> type = ChoiceType.valueOf(decodeStringElement(descriptor, index))
                            "groups" -> {
                                groups = decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), null)
                            }
                            "variations" -> {
                                // Uses whatever type has been decoded so far, so type must come
                                // before variations in the input; if variations arrives first,
                                // type is still NO_DECISION and the plain ChoiceVariation
                                // serializer is used.
                                variations = when(type) {
                                    ChoiceType.RECS_DECISION -> decodeSerializableElement(descriptor, index, ListSerializer(RecsVariation.serializer()), null)
                                    ChoiceType.QSR_PRODUCT_RECS -> decodeSerializableElement(descriptor, index, ListSerializer(QsrProductRecsVariation.serializer()), null)
                                    ChoiceType.SORTING_DECISION -> decodeSerializableElement(descriptor, index, ListSerializer(SortingVariation.serializer()), null)
                                    else -> decodeSerializableElement(descriptor, index, ListSerializer(ChoiceVariation.serializer()), null)
                                }
                            }
                            else -> throw SerializationException("Unknown element name: ${descriptor.getElementName(index)}")
                        }
                    }
                }
            }
            // onEach mutates the decoded variations in place and returns the same list. For
            // example, with decisionId "d1" and a recs variation whose id() returns "v7", the
            // variation's decisionId becomes "d1" and every slot in its payload gets "v7";
            // payloads of other kinds are left as they are.
            val vari =  variations.onEach {
                it.decisionId = decisionId
                when(val payload = it.payload()) {
                    is RecsPayload -> payload.data.slots.onEach { slotOption ->
                        slotOption.decisionId = it.id()
                    }
                    is ProductRecsWithData -> payload.data.slots.onEach { slotOption ->
                        slotOption.decisionId = it.id()
                    }
                    is SortingPayload -> payload.data.slots.onEach { slotOption ->
                        slotOption.decisionId = it.id()
                    }
                }
            }
            Choice(id = id, name = name, type = type, variations = vari, groups = groups, decisionId = decisionId)
        }
    }

    /**
     * Encoding always throws; Choice can only be read through this serializer.
     */
    override fun serialize(encoder: Encoder, value: Choice) = throw SerializationException("This class can't be deserialize")
}
