/*
 * Converts Page to and from a five-element structure of type, location, data, referrer and locale.
 * Elements 0 and 2 use the lazy serializers held in Page.serializers, and the rest use string
 * serializers. Decoding sets one bit per element read and demands the first four, so referrer must
 * be present even though it may be null, while locale may be absent. Encoding always writes the
 * first four and writes a null locale only when defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.payload

import app.types.PageType
import kotlinx.serialization.DeserializationStrategy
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
import kotlinx.serialization.internal.throwMissingFieldException

object PageSerializer : GeneratedSerializer<Page> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.common.payload.Page", this, 5).apply {
            addElement("type", isOptional = false)
            // Serialized under the name location but stored in the pageLocation property.
            addElement("location", isOptional = false)
            addElement("data", isOptional = false)
            // Not optional although nullable: the key must appear, and an explicit null is
            // accepted.
            addElement("referrer", isOptional = false)
            addElement("locale", isOptional = true)
        }

    /**
     * Indices 0 and 2 force the lazies in Page.serializers; referrer and locale use the nullable
     * string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Page.serializers[0]!!.value as KSerializer<*>,
        String.serializer(),
        Page.serializers[2]!!.value as KSerializer<*>,
        String.serializer().nullable,
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Page {
        var type: PageType? = null
        var location: String? = null
        var data: List<PageAttribute>? = null
        var referrer: String? = null
        var locale: String? = null
        var bitField = 0
        var isDone = false

        val fieldDescriptor = descriptor
        val decoder = decoder.beginStructure(fieldDescriptor)

        while (!isDone) {
            when (val i = decoder.decodeElementIndex(fieldDescriptor)) {
                0 -> {
                    type = decoder.decodeSerializableElement(fieldDescriptor, 0, Page.serializers[0]!!.value as DeserializationStrategy<PageType>, type)
                    bitField = bitField or (1 shl 0)
                }
                1 -> {
                    location = decoder.decodeStringElement(fieldDescriptor, 1)
                    bitField = bitField or (1 shl 1)
                }
                2 -> {
                    data = decoder.decodeSerializableElement(fieldDescriptor, 2, Page.serializers[2]!!.value as DeserializationStrategy<List<PageAttribute>>, data)
                    bitField = bitField or (1 shl 2)
                }
                3 -> {
                    // Lets an explicit null through while still setting bit 3, which satisfies the
                    // required check.
                    referrer = decoder.decodeNullableSerializableElement(fieldDescriptor, 3, String.serializer(), referrer)
                    bitField = bitField or (1 shl 3)
                }
                4 -> {
                    locale = decoder.decodeNullableSerializableElement(fieldDescriptor, 4, String.serializer(), locale)
                    bitField = bitField or (1 shl 4)
                }
                -1 -> isDone = true
                else -> throw UnknownFieldException(i)
            }
        }

        decoder.endStructure(fieldDescriptor)

        // Mask 0b1111 covers type, location, data and referrer, and leaves out bit 4. Input
        // without a referrer key gives 0b0111 or 0b10111, so bit 3 is 0 and the call throws even
        // though referrer could be null.
        if (((bitField and 1) == 0).or(((bitField shr 1) and 1) == 0).or(((bitField shr 2) and 1) == 0).or(((bitField shr 3) and 1) == 0)) {
            throwMissingFieldException(bitField, 0b1111, descriptor)
        }

        // When locale is absent, its local stays null, which matches the constructor default.
        return Page(
            type = type!!,
            pageLocation = location!!,
            data = data!!,
            referrer = referrer,
            locale = locale,
        )
    }

    override fun serialize(encoder: Encoder, value: Page) {
        val fieldDescriptor = descriptor
        val composeEncoder = encoder.beginStructure(fieldDescriptor)
        val serializers = Page.serializers

        composeEncoder.encodeSerializableElement(fieldDescriptor, 0, serializers[0]!!.value as KSerializer<PageType>, value.type)
        composeEncoder.encodeStringElement(fieldDescriptor, 1, value.pageLocation)
        composeEncoder.encodeSerializableElement(fieldDescriptor, 2, serializers[2]!!.value as KSerializer<List<PageAttribute>>, value.data)
        // Written even when null, because the element is required on decoding.
        composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 3, String.serializer(), value.referrer)

        // let returns Unit for a non-null locale, so run runs only for null. There the element is
        // emitted only if shouldEncodeElementDefault allows it.
        value.locale?.let {
            composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 4, String.serializer(), it)
        } ?: run {
            if (composeEncoder.shouldEncodeElementDefault(fieldDescriptor, 4))
                composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 4, String.serializer(), null)
        }

        composeEncoder.endStructure(fieldDescriptor)
    }

}
