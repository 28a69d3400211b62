/*
 * Writes a java.util.Date as an ISO-8601 style string with milliseconds and a zone offset; null
 * writes nothing and decoding always throws.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object LocalDateSerializer : KSerializer<Date?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date? = throw SerializationException("Unknown type for deserialize")

    override fun serialize(encoder: Encoder, value: Date?) {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe; with
        // no time zone set it uses the JVM default, and XXX prints Z for a zero offset or a form
        // like +02:00 otherwise.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
        value?.let(format::format)?.let(encoder::encodeString)

    }

}
