/*
 * Encodes a single primitive value of type String, Boolean, Int or Float; anything else, and any
 * decode attempt, throws.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

internal object JsonElementSerializer : KSerializer<Any> {
    /**
     * The descriptor is borrowed from Map<String, JsonElement> even though serialize writes a lone
     * primitive.
     */
    override val descriptor: SerialDescriptor =
        MapSerializer(String.serializer(), JsonElement.serializer()).descriptor

    override fun deserialize(decoder: Decoder): Any = throw SerializationException("This class can't be deserialize")

    /**
     * Only these four runtime types are accepted; for example a Double or Long falls to the else
     * branch and throws.
     */
    override fun serialize(encoder: Encoder, value: Any) = when(value) {
        is String -> encoder.encodeString(value)
        is Boolean -> encoder.encodeBoolean(value)
        is Int -> encoder.encodeInt(value)
        is Float -> encoder.encodeFloat(value)
        else -> throw SerializationException("Unknown value type:$value")
    }

 }
