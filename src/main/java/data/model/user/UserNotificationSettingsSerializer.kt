/*
 * Reads and writes UserNotificationSettings as a structure with a single required string element
 * keyed accountCode. Decoding loops over the element indices the decoder reports, keeps the last
 * accountCode seen and rejects any other index. It fails after the loop if the element never
 * appeared. Encoding writes the one string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserNotificationSettingsSerializer : GeneratedSerializer<UserNotificationSettings> {

    /**
     * Unlike the lowercase keys in the other serializers here, this element name is camelCase and
     * matches the property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.user.UserNotificationSettings",
        this,
        elementsCount = 1
    ).apply {
        addElement("accountCode", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /* accountCode */ String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): UserNotificationSettings {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)

        // Becomes 1 once accountCode has been decoded. If it stays 0, the missing-field error is
        // thrown.
        var index = 0
        var accountCode: String? = null

        loop@ while (true) {
            when (val input = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    accountCode = reader.decodeStringElement(descriptor, 0)
                    index = 1 shl 0
                }
                else -> throw UnknownFieldException(input)
            }
        }
        reader.endStructure(descriptor)

        // The only element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)
        // The mask check above guarantees that accountCode was assigned.
        return UserNotificationSettings(accountCode!!)
    }

    override fun serialize(encoder: Encoder, value: UserNotificationSettings) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)

        // Always written, because the element is required.
        writer.encodeStringElement(descriptor, 0, value.accountCode)
        writer.endStructure(descriptor)
    }
}
