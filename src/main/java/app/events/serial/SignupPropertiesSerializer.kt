/*
 * Converts DYSignUpPayload to and from a structure with a required dyType and optional cuidType,
 * cuid and secondaryIdentifiers. Decoding reads elements in whatever order the input gives, tracks
 * each one in a seen bitmask, and hands the raw values and the mask to the DYSignUpPayload
 * constructor. Encoding writes dyType, then writes each optional field only when it is non-null or
 * the format encodes defaults. In all three methods, the list serializer for secondaryIdentifiers
 * comes from slot 3 of DYSignUpPayload.childSerializers.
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

object SignupPropertiesSerializer : GeneratedSerializer<DYSignUpPayload> {

    override val descriptor: SerialDescriptor

    init {
        // Element names and order are fixed here, and indices 0 to 3 in the other methods depend
        // on this order.
        val desc = PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.SignupProperties",
            this,
            4
        ).apply {
            addElement("dyType", false)
            addElement("cuidType", true)
            addElement("cuid", true)
            addElement("secondaryIdentifiers", true)
        }
        this.descriptor = desc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        DYSignUpPayload.childSerializers[3].value.nullable,
    )

    override fun deserialize(decoder: Decoder): DYSignUpPayload {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = DYSignUpPayload.childSerializers
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3. Input holding dyType and
        // secondaryIdentifiers gives seen = 1 or 8 = 9.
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
                    // An explicit null cuid still sets bit 4, which keeps it apart from a missing
                    // key in seen.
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

        // The loop itself accepts input with no dyType, so any check that dyType was present
        // happens in this constructor.
        return DYSignUpPayload(seen, dyType, cuidType, cuid, secondaryIdentifiers)
    }

    override fun serialize(encoder: Encoder, value: DYSignUpPayload) {
        val secondaryIdentifiers = value.secondaryIdentifiers
        val cuid = value.cuid
        val cuidType = value.cuidType

        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // Write 'dyType'
        composite.encodeStringElement(desc, 0, value.dyType)

        // Handle 'cuidType' (index 1)
        val serializers = DYSignUpPayload.childSerializers
        // Null is treated as the default value. It is written only if the format asks for
        // defaults; otherwise the key is dropped.
        if (composite.shouldEncodeElementDefault(desc, 1) || cuidType != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), cuidType)
        }

        // Handle 'cuid' (index 2)
        if (composite.shouldEncodeElementDefault(desc, 2) || cuid != null) {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), cuid)
        }

        // Handle 'secondaryIdentifiers' (index 3)
        if (composite.shouldEncodeElementDefault(desc, 3) || secondaryIdentifiers != null) {
            // The whole list is encoded through the same slot-3 serializer that decoding uses.
            composite.encodeNullableSerializableElement(desc, 3, serializers[3].value, secondaryIdentifiers)
        }

        composite.endStructure(desc)
    }
}
