/*
 * Maps DYPlatform to and from a single JSON string.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mg.DYPlatform

object ChannelSerializer : KSerializer<DYPlatform> {
    override val descriptor = PrimitiveSerialDescriptor("Channel", PrimitiveKind.STRING)

    /**
     * Only "KIOSK" and "DRIVE-THRU" are matched; every other string, unknown ones included, falls
     * back to APP rather than failing.
     */
    override fun deserialize(decoder: Decoder): DYPlatform = when(decoder.decodeString()) {
        "KIOSK" -> DYPlatform.KIOSK
        "DRIVE-THRU" -> DYPlatform.DRIVE_THRU
        else -> DYPlatform.APP
    }

    override fun serialize(encoder: Encoder, value: DYPlatform) {
        // Writes the enum's serialName, not its Kotlin constant name.
        encoder.encodeString(value.serialName)
    }

}
