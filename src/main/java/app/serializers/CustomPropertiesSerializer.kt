/*
 * Encodes a CustomEventProperties value by looking up a serializer registered for its exact
 * runtime class and delegating to it; decoding always throws.
 */
package app.serializers

import app.events.serial.CustomEventProperties
import app.events.serial.SourceEnvelope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

internal object CustomPropertiesSerializer : KSerializer<CustomEventProperties> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CustomProperties") {
        element("dyType", String.serializer().descriptor)
    }

    /**
     * Keyed by exact KClass, so only a value whose class is SourceEnvelope itself finds an entry
     * and subclasses do not match. The unchecked cast lets JsonElementSerializer, typed for Any,
     * be stored under the CustomEventProperties serializer type.
     */
    private val serializersByClass = mutableMapOf<KClass<out CustomEventProperties>, KSerializer<CustomEventProperties>>(
        SourceEnvelope::class to JsonElementSerializer as KSerializer<CustomEventProperties>
    )

    /**
     * Compluts as serializer but should never be used becourse class not deserialisable
     */
    override fun deserialize(decoder: Decoder): CustomEventProperties = throw SerializationException("This class can't be deserialize")

    /**
     * A class with no entry throws SerializationException naming that class.
     */
    override fun serialize(encoder: Encoder, value: CustomEventProperties) = serializersByClass[value::class]?.serialize(encoder, value)
        ?:throw SerializationException("Serializer not found for ${value::class}")

}
