/*
 * Serializes ProgramDto through kotlinx.serialization by element index. The descriptor lists
 * sixteen elements, and childSerializers gives one serializer per index. Deserialize reads
 * elements in whatever order the decoder yields them, and serialize writes them in index order.
 * Both directions take the four list serializers from ProgramDto.lazySerializers, so they share
 * the same cached instances. Index numbers, descriptor entries, bit values, childSerializers
 * entries and constructor arguments must all stay aligned, and the required-field mask must change
 * whenever a required element is added or moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.perks.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Opting in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProgramDtoSerializer : GeneratedSerializer<ProgramDto> {
    /**
     * Entry i is the serializer for descriptor element i, so this order must match the addElement
     * order. Optional reference fields are wrapped in nullable so null is accepted. The !! on the
     * list entries holds only because slots 11-14 are the ones filled in the companion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = with(ProgramDto.lazySerializers) {
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            get(11)!!.value as KSerializer<*>,
            (get(12)!!.value as KSerializer<Any>).nullable,
            (get(13)!!.value as KSerializer<Any>).nullable,
            (get(14)!!.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
        )
    }

    /**
     * The element names are the keys a format reads and writes. The boolean marks an element
     * optional, and it is true for exactly the six properties that have a null default: 5, 6 and
     * 12-15.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.perks.ProgramDto", this, 16).apply {
        addElement("programType", false)
        addElement("programCode", false)
        addElement("label", false)
        addElement("tierlabel", false)
        addElement("nextTierCoinLabel", false)
        addElement("coinsToNextTierLevel", true)
        addElement("nextTierLevelName", true)
        addElement("pointPerSpend", false)
        addElement("currentPointBalance", false)
        addElement("annualPointBalance", false)
        addElement("orderBy", false)
        addElement("itemConfigs", false)
        addElement("paymentMethodTypes", true)
        addElement("shippingOptions", true)
        addElement("cardTypes", true)
        addElement("currency", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProgramDto = decoder.beginStructure(descriptor).run {
        // Bit i is set once element i has been read, so the check after the loop can tell which
        // required elements never appeared.
        var bitMask = 0
        val lazySerializers = ProgramDto.lazySerializers

        var programType: String? = null
        var programCode: String? = null
        var label: String? = null
        var tierLabel: String? = null
        var nextTierCoinLabel: String? = null
        var coinsToNextTierLevel: String? = null
        var nextTierLevelName: String? = null
        var pointPerSpend: String? = null
        var currentPointBalance: String? = null
        var annualPointBalance: String? = null
        // orderBy starts at 0 only because it is a primitive. Bit 10 (1024) still tracks whether
        // it was actually present.
        var orderBy = 0
        var itemConfigs: List<*>? = null
        var paymentMethodTypes: List<*>? = null
        var shippingOptions: List<*>? = null
        var cardTypes: List<*>? = null
        var currency: String? = null
        var continueLoop: Boolean = true

        // decodeElementIndex returns the index of each element present, in input order, until
        // DECODE_DONE. An absent optional element never comes up, so its local stays null, which
        // matches the constructor default.
        while (continueLoop) {
            val field = decodeElementIndex(descriptor)
            when (field) {
                CompositeDecoder.DECODE_DONE -> continueLoop = false
                0 -> {
                    programType = decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    programCode = decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    label = decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    tierLabel = decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    nextTierCoinLabel = decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }

                5 -> {
                    // The current local is handed to the decoder as the previous value. An
                    // explicit null stores null but still sets the bit.
                    coinsToNextTierLevel = decodeNullableSerializableElement(descriptor, 5, String.serializer(), coinsToNextTierLevel)
                    bitMask = bitMask or 32
                }

                6 -> {
                    nextTierLevelName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), nextTierLevelName)
                    bitMask = bitMask or 64
                }

                7 -> {
                    pointPerSpend = decodeStringElement(descriptor, 7)
                    bitMask = bitMask or 128
                }

                8 -> {
                    currentPointBalance = decodeStringElement(descriptor, 8)
                    bitMask = bitMask or 256
                }

                9 -> {
                    annualPointBalance = decodeStringElement(descriptor, 9)
                    bitMask = bitMask or 512
                }

                10 -> {
                    orderBy = decodeIntElement(descriptor, 10)
                    bitMask = bitMask or 1024
                }

                11 -> {
                    // itemConfigs is required and non-nullable, so it uses
                    // decodeSerializableElement rather than the nullable variant. The unchecked
                    // cast only retypes the cached serializer for a list of ItemConfigDto.
                    itemConfigs = decodeSerializableElement(descriptor, 11, lazySerializers[11]!!.value as DeserializationStrategy<List<*>>, itemConfigs)
                    bitMask = bitMask or 2048
                }

                12 -> {
                    paymentMethodTypes = decodeNullableSerializableElement(descriptor, 12, lazySerializers[12]!!.value as DeserializationStrategy<List<*>>, paymentMethodTypes)
                    bitMask = bitMask or 4096
                }

                13 -> {
                    // Through slots 13 and 14, shippingOptions and cardTypes are decoded as lists
                    // of plain strings.
                    shippingOptions = decodeNullableSerializableElement(descriptor, 13, lazySerializers[13]!!.value as DeserializationStrategy<List<*>>, shippingOptions)
                    bitMask = bitMask or 8192
                }

                14 -> {
                    cardTypes = decodeNullableSerializableElement(descriptor, 14, lazySerializers[14]!!.value as DeserializationStrategy<List<*>>, cardTypes)
                    bitMask = bitMask or 16384
                }

                15 -> {
                    currency = decodeNullableSerializableElement(descriptor, 15, String.serializer(), currency)
                    bitMask = bitMask or 32768
                }

                else -> throw UnknownFieldException(field)
            }
        }
        // The structure is closed before the presence check, so the decoder finishes consuming the
        // object first.
        endStructure(descriptor)
        // Every element without a default (indices 0-4 and 7-11) must have been read
        if ((bitMask and 0xf9f) != 0xf9f) {
            // Suppose every element is present except tierLabel. Then bitMask is 0xfff7, and
            // masking with 0xf9f gives 0xf97, not 0xf9f, so this throws and reports the missing
            // element. The optional bits (32, 64 and 4096-32768) lie outside the mask and never
            // affect the check.
            throwMissingFieldException(bitMask, 0xf9f, descriptor)
        }
        // After the mask check these !! calls cannot fail. Each required reference local gets its
        // bit only after a non-null decodeStringElement or decodeSerializableElement result has
        // been assigned to it.
        ProgramDto(
            programType = programType!!,
            programCode = programCode!!,
            label = label!!,
            tierLabel = tierLabel!!,
            nextTierCoinLabel = nextTierCoinLabel!!,
            coinsToNextTierLevel = coinsToNextTierLevel,
            nextTierLevelName = nextTierLevelName,
            pointPerSpend = pointPerSpend!!,
            currentPointBalance = currentPointBalance!!,
            annualPointBalance = annualPointBalance!!,
            orderBy = orderBy,
            itemConfigs = itemConfigs!!,
            paymentMethodTypes = paymentMethodTypes,
            shippingOptions = shippingOptions,
            cardTypes = cardTypes,
            currency = currency,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProgramDto): Unit = encoder.beginStructure(descriptor).run {
        val lazySerializers = ProgramDto.lazySerializers
        // Required elements are always written, in index order.
        encodeStringElement(descriptor, 0, value.programType)
        encodeStringElement(descriptor, 1, value.programCode)
        encodeStringElement(descriptor, 2, value.label)
        encodeStringElement(descriptor, 3, value.tierLabel)
        encodeStringElement(descriptor, 4, value.nextTierCoinLabel)
        // An optional element is written when its value is non-null, or when the format asks for
        // defaults through shouldEncodeElementDefault, as Json does with encodeDefaults. With
        // encodeDefaults off, a null coinsToNextTierLevel produces no key, and decoding that
        // output restores null through the absent-element path.
        if (shouldEncodeElementDefault(descriptor, 5) || value.coinsToNextTierLevel != null)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.coinsToNextTierLevel)
        if (shouldEncodeElementDefault(descriptor, 6) || value.nextTierLevelName != null)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.nextTierLevelName)
        encodeStringElement(descriptor, 7, value.pointPerSpend)
        encodeStringElement(descriptor, 8, value.currentPointBalance)
        encodeStringElement(descriptor, 9, value.annualPointBalance)
        encodeIntElement(descriptor, 10, value.orderBy)
        // itemConfigs has no default, so it is written unconditionally, even when the list is
        // empty.
        encodeSerializableElement(descriptor, 11, lazySerializers[11]!!.value as SerializationStrategy<List<*>>, value.itemConfigs)
        if (shouldEncodeElementDefault(descriptor, 12) || value.paymentMethodTypes != null)
            encodeNullableSerializableElement(descriptor, 12, lazySerializers[12]!!.value as SerializationStrategy<List<*>>, value.paymentMethodTypes)
        if (shouldEncodeElementDefault(descriptor, 13) || value.shippingOptions != null)
            encodeNullableSerializableElement(descriptor, 13, lazySerializers[13]!!.value as SerializationStrategy<List<*>>, value.shippingOptions)
        if (shouldEncodeElementDefault(descriptor, 14) || value.cardTypes != null)
            encodeNullableSerializableElement(descriptor, 14, lazySerializers[14]!!.value as SerializationStrategy<List<*>>, value.cardTypes)
        if (shouldEncodeElementDefault(descriptor, 15) || value.currency != null)
            encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.currency)

        // This closes the structure that beginStructure opened and must come after the last
        // element is written.
        endStructure(descriptor)
    }
}
