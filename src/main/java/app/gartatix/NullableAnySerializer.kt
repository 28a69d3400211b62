/*
 * Converts a property typed Any? between JSON and plain Kotlin values. Decoding reads the whole
 * element and walks it through toValue into null, String, Boolean, Long, Double, List or Map.
 * Encoding walks the value back through toElement. Both methods cast to the Json decoder or
 * encoder, so any other format throws ClassCastException.
 */
package app.gartatix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads and writes a JSON value of any shape as plain values: null, String, Boolean, Long or
 * Double, List and Map (keys as strings). Only the Json format carries such values.
 */
class NullableAnySerializer : KSerializer<Any?> {
    /**
     * Reuses the JsonElement descriptor, since the value may take any JSON shape.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any? = toValue((decoder as JsonDecoder).decodeJsonElement())

    override fun serialize(encoder: Encoder, value: Any?) {
        (encoder as JsonEncoder).encodeJsonElement(toElement(value))
    }

    private fun toValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            // A quoted "5" stays the string "5". Unquoted content tries Boolean, then Long, then
            // Double: 5 gives Long 5, 5.0 gives Double 5.0, and true gives Boolean true.
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
        is JsonArray -> element.map { toValue(it) }
        is JsonObject -> element.mapValues { toValue(it.value) }
    }

    /**
     * Map keys become strings through toString, so key 1 is written as "1". A value of any other
     * type is written as its toString text.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }
}
