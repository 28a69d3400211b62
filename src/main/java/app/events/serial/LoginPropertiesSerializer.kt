/*
 * Converts DYLoginPayload to and from a four-element structure: a required dyType, then optional
 * cuidType, cuid and secondaryIdentifiers. Decoding collects the fields in any order into local
 * variables plus a seen bitmask, and passes both to the DYLoginPayload constructor as raw nullable
 * values. Encoding always writes dyType, and writes each optional field only when it is non-null
 * or the format asks for defaults. The serializer for slot 3 is read from
 * DYLoginPayload.childSerializers, so childSerializers, decode and encode all use the same entry.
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

object LoginPropertiesSerializer : GeneratedSerializer<DYLoginPayload> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.LoginProperties", this, 4)
            .apply {
                addElement("dyType", false)
                addElement("cuidType", true)
                addElement("cuid", true)
                addElement("secondaryIdentifiers", true)
            }
        this.descriptor = desc
    }

    /**
     * Position in this array must match the element index given to addElement in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        DYLoginPayload.childSerializers[3].value.nullable,
    )

    override fun deserialize(decoder: Decoder): DYLoginPayload {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = DYLoginPayload.childSerializers
        // Bits 1, 2, 4 and 8 track indices 0 to 3. For example, decoding only dyType and cuid
        // gives seen = 1 or 4 = 5.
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
                    // A present but null cuidType still sets bit 2, so seen tells an explicit null
                    // apart from an absent key.
                    cuidType = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), cuidType)
                    seen = seen or 2
                }
                2 -> {
                    cuid = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), cuid)
                    seen = seen or 4
                }
                3 -> {
                    // The current value is passed as the previous value, so a format that repeats
                    // the key can build on what was decoded before.
                    secondaryIdentifiers = composite.decodeNullableSerializableElement(desc, 3, serializers[3].value, secondaryIdentifiers)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return DYLoginPayload(seen, dyType, cuidType, cuid, secondaryIdentifiers)
    }

    override fun serialize(encoder: Encoder, value: DYLoginPayload) {
        val secondaryIdentifiers = value.secondaryIdentifiers
        val cuid = value.cuid
        val cuidType = value.cuidType
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.dyType)
        val serializers = DYLoginPayload.childSerializers
        // Null counts as the default here. With defaults off, a null cuidType is left out entirely
        // rather than written as null.
        if (composite.shouldEncodeElementDefault(desc, 1) || cuidType != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), cuidType)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || cuid != null) {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), cuid)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || secondaryIdentifiers != null) {
            composite.encodeNullableSerializableElement(desc, 3, serializers[3].value, secondaryIdentifiers)
        }
        composite.endStructure(desc)
    }
}
