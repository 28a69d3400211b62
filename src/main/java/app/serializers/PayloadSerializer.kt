/*
 * Decodes a Payload in two steps: it first captures the type and the raw data JSON, then picks the
 * concrete payload class from the type and decodes data into it. Since data is held as a
 * JsonElement until the end, type and data may appear in either order. Encoding always throws.
 */
package app.serializers

import app.choose.response.CustomPayload
import app.choose.response.Payload
import app.choose.response.ProductRecsWithData
import app.choose.response.RecsPayload
import app.choose.response.SortingPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import mg.DecisionType

object PayloadSerializer : KSerializer<Payload> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Payload") {
        element<DecisionType>("type")
        element<Map<String, JsonElement>>("data")
    }

    /**
     * Used for the data part; ignoreUnknownKeys lets extra fields inside data be skipped instead
     * of failing.
     */
    private val payloadParser = Json {
        prettyPrint = false
        ignoreUnknownKeys = true
    }

    override fun deserialize(decoder: Decoder): Payload {
        var type: DecisionType? = null
        var data: JsonElement? = null

        decoder.decodeStructure(descriptor) {
            loop@ while(true) {
                // type goes through DecisionTypeSerializer, so an unrecognised type string decodes
                // to null and later reaches the Unknown type branch.
                when(val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        break@loop
                    }
                    else -> when(descriptor.getElementName(index)) {
                        "type" -> type = decodeSerializableElement(descriptor, index, DecisionTypeSerializer, null)
                        "data" -> data = decodeSerializableElement(descriptor, index, JsonElement.serializer(), null)
                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }
        }
        // Missing data, or data present with a null or unmatched type, throws
        // SerializationException.
        return when(val realData = data) {
            is JsonElement -> when(val macthedType = type) {
                // CUSTOM_JSON keeps data as its JSON text; the other three decode data into the
                // payload class's data type, inferred from the constructor parameter.
                DecisionType.CUSTOM_JSON -> CustomPayload(macthedType, realData.toString())
                DecisionType.RECS_DECISION -> RecsPayload(macthedType, payloadParser.decodeFromJsonElement(realData))
                DecisionType.QSR_PRODUCT_RECS -> ProductRecsWithData(macthedType, payloadParser.decodeFromJsonElement(realData))
                DecisionType.SORTING_DECISION -> SortingPayload(macthedType, payloadParser.decodeFromJsonElement(realData))
                else -> throw SerializationException("Unknown type: $type")
            }
            else -> throw SerializationException("Unknown type")
        }

    }

    override fun serialize(encoder: Encoder, value: Payload) = throw SerializationException("")
}
