/*
 * Converts NewsletterSubscriptionEventProperties to and from a four-element structure of dyType,
 * cuidType, cuid and secondaryIdentifiers. The descriptor marks dyType and cuid as required and
 * the other two as optional. Decoding gathers the fields in any order with a seen bitmask and
 * passes raw nullable values to the properties class's seen constructor. Encoding writes dyType
 * and cuid every time, and writes the two optional fields only when they are non-null or the
 * format encodes defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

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

object NewsletterSubscriptionEventPropertiesSerializer : GeneratedSerializer<NewsletterSubscriptionEventProperties> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.NewsletterSubscriptionEventProperties", this, 4)
            .apply {
                addElement("dyType", false)
                addElement("cuidType", true)
                // Unlike the login and signup descriptors, cuid is declared non-optional here, and
                // serialize writes it without a default check.
                addElement("cuid", false)
                addElement("secondaryIdentifiers", true)
            }
        this.descriptor = desc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        NewsletterSubscriptionEventProperties.childSerializers[3].value.nullable,
    )

    override fun deserialize(decoder: Decoder): NewsletterSubscriptionEventProperties {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        // Slot 3 of this array supplies the list serializer used for secondaryIdentifiers in both
        // directions.
        val serializers = NewsletterSubscriptionEventProperties.childSerializers
        var seen = 0
        var dyType: String? = null
        var cuidType: String? = null
        var cuid: String? = null
        var secondaryIdentifiers: List<SecondaryIdentifier>? = null
        var reading = true

        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    dyType = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    cuidType = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), cuidType)
                    seen = seen or 2
                }
                2 -> {
                    // cuid is decoded through the nullable path although it is marked required, so
                    // a null value still sets bit 4. Reading only dyType and cuid gives seen = 5.
                    cuid = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), cuid)
                    seen = seen or 4
                }
                3 -> {
                    secondaryIdentifiers = composite.decodeNullableSerializableElement(desc, 3, serializers[3].value, secondaryIdentifiers)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        // The loop never checks seen, so whether a missing cuid (bit 4 clear) is rejected rests
        // with this constructor.
        return NewsletterSubscriptionEventProperties(seen, dyType, cuidType, cuid, secondaryIdentifiers)
    }

    override fun serialize(encoder: Encoder, value: NewsletterSubscriptionEventProperties) {
        val secondaryIdentifiers = value.secondaryIdentifiers
        val cuid = value.cuid
        val cuidType = value.cuidType
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.dyType)
        val serializers = NewsletterSubscriptionEventProperties.childSerializers
        if (composite.shouldEncodeElementDefault(desc, 1) || cuidType != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), cuidType)
        }
        // Emitted on every call, as null when cuid is null, so the element always appears in the
        // output.
        composite.encodeNullableSerializableElement(desc, 2, String.serializer(), cuid)
        if (composite.shouldEncodeElementDefault(desc, 3) || secondaryIdentifiers != null) {
            composite.encodeNullableSerializableElement(desc, 3, serializers[3].value, secondaryIdentifiers)
        }
        composite.endStructure(desc)
    }
}
