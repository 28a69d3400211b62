// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package restaurant.dto

import kotlinx.serialization.DeserializationStrategy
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

/**
 * Maps BrandConfigurationDto to a six-element structure keyed by element index 0 to 5. The
 * descriptor, childSerializers, the branches and mask bits of deserialize, and the write order of
 * serialize all use this same index order, so adding, removing or reordering an element means
 * changing all of them together.
 */
object BrandConfigurationDtoSerializer : GeneratedSerializer<BrandConfigurationDto> {

    /**
     * The count 6 must equal the number of addElement calls below, and the serial name string is
     * the name that descriptors and error messages report for this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.BrandConfigurationDto", this, 6).apply {
        // Every element is required; a missing one fails with a MissingFieldException.
        addElement("advanceorderdays", false)
        addElement("deliveryinstructionsmaxlength", false)
        addElement("deliverymodes", false)
        addElement("loginproviders", false)
        addElement("pushnotifications", false)
        // The order of the calls fixes the indices, so timemodes is index 5; the names are the
        // keys a format such as JSON reads and writes, so renaming one changes the wire format.
        addElement("timemodes", false)
    }

    /**
     * Returns the element serializers in index order: entries 2, 3 and 5 come from
     * BrandConfigurationDto.serializers at the same index, and entry 4 is
     * PushNotificationDtoSerializer, which matches what deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            BrandConfigurationDto.serializers[2].value,
            BrandConfigurationDto.serializers[3].value,
            PushNotificationDtoSerializer,
            BrandConfigurationDto.serializers[5].value
        )
    }

    override fun deserialize(decoder: Decoder): BrandConfigurationDto {

        // Bit mask of the elements that were read.
        var seen = 0
        // The Int zeros and the nulls are only placeholders; each is overwritten when its element
        // is read, and the mask check below rejects input that leaves any of them unset.
        var advanceOrderDays: Int = 0
        var deliveryInstructionsMaxLength: Int = 0
        var deliveryModes: List<DeliveryModeDto>? = null
        var loginProviders: List<LoginProviderDto>? = null
        var pushNotifications: PushNotificationDto? = null
        var timeModes: List<TimeModeDto>? = null

        decoder.beginStructure(descriptor).run {
            while (true) {
                // decodeElementIndex yields elements in input order, not declaration order, and
                // returns -1 once the structure has no more elements; any other index outside 0 to
                // 5 throws.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        advanceOrderDays = decodeIntElement(descriptor, 0)
                        // Index n sets bit 1 shl n, giving 1, 2, 4, 8, 0x10 and 0x20 for indices 0
                        // to 5.
                        seen = seen or 1
                    }

                    1 -> {
                        deliveryInstructionsMaxLength = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        // The previous value is passed in so a format that meets this element
                        // twice can build on it; the cast is unchecked, so serializers[2] must
                        // really handle List<DeliveryModeDto>.
                        deliveryModes =
                            decodeSerializableElement(
                                descriptor,
                                2,
                                BrandConfigurationDto.serializers[2].value as DeserializationStrategy<List<DeliveryModeDto>>,
                                deliveryModes
                            )
                        seen = seen or 4
                    }

                    3 -> {
                        loginProviders = decodeSerializableElement(
                            descriptor,
                            3,
                            BrandConfigurationDto.serializers[3].value as DeserializationStrategy<List<LoginProviderDto>>, loginProviders
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        pushNotifications =
                            decodeSerializableElement(
                                descriptor,
                                4,
                                PushNotificationDtoSerializer,
                                pushNotifications
                            )
                        seen = seen or 0x10
                    }

                    5 -> {
                        timeModes =
                            decodeSerializableElement(
                                descriptor,
                                5,
                                BrandConfigurationDto.serializers[5].value as DeserializationStrategy<List<TimeModeDto>>, timeModes
                            )
                        seen = seen or 0x20
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            // break leaves only the while loop, so endStructure still runs inside run and lets the
            // decoder finish the structure before the mask is checked.
            endStructure(descriptor)
        }

        // 0x3f is the six low bits, one per element; for example, input without pushnotifications
        // leaves seen at 0x2f, the test fails and the missing name is reported from the
        // descriptor.
        if ((seen and 0x3f) != 0x3f) {
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // The !! assertions hold because each nullable variable is assigned whenever its bit is
        // set, and the check above requires all six bits.
        return BrandConfigurationDto(
            advanceOrderDays,
            deliveryInstructionsMaxLength,
            deliveryModes!!,
            loginProviders!!,
            pushNotifications!!,
            timeModes!!,
        )
    }

    /**
     * Writes every element in index order 0 to 5 with none skipped, since none is optional; the
     * casts here are unchecked in the same way as in deserialize.
     */
    override fun serialize(encoder: Encoder, value: BrandConfigurationDto) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, value.advanceOrderDays)
            encodeIntElement(descriptor, 1, value.deliveryInstructionsMaxLength)
            encodeSerializableElement(
                descriptor,
                2,
                BrandConfigurationDto.serializers[2].value as KSerializer<List<DeliveryModeDto>>,
                value.deliveryModes
            )
            encodeSerializableElement(
                descriptor,
                3,
                BrandConfigurationDto.serializers[3].value as KSerializer<List<LoginProviderDto>>,
                value.loginProviders
            )
            encodeSerializableElement(
                descriptor,
                4,
                PushNotificationDtoSerializer,
                value.pushNotifications
            )
            encodeSerializableElement(
                descriptor,
                5,
                BrandConfigurationDto.serializers[5].value as KSerializer<List<TimeModeDto>>,
                value.timeModes
            )
            endStructure(descriptor)
        }
    }
}
