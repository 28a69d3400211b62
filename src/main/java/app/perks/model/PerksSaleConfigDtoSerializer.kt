/*
 * Reads and writes PerksSaleConfigDto through kotlinx.serialization using five indexed elements:
 * result, program, and three nullable strings. Decoding accepts elements in any order and records
 * each index in a bit mask. It hands program to ProgramDto's serializer and, once the structure
 * ends, fails if result or program was absent. Encoding writes result and program unconditionally,
 * and writes each nullable string only when it is set or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.perks.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PerksSaleConfigDtoSerializer : GeneratedSerializer<PerksSaleConfigDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.perks.PerksSaleConfigDto", this, 5).apply {
            // Only the last three elements are optional, matching the three null defaults on the
            // data class.
            addElement("result", false)
            addElement("program", false)
            addElement("errorCode", true)
            addElement("errorMessage", true)
            addElement("existingPaytronixSaleConfigProgram", true)
        }


    /**
     * The array order must match the descriptor indices; program is nested through ProgramDto's
     * own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        ProgramDto.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PerksSaleConfigDto {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var index: Int
        var declaredMask = 0
        var res0: String? = null
        var res1: ProgramDto? = null
        var res2: String? = null
        var res3: String? = null
        var res4: String? = null
        // Bits 0x0001 through 0x0010 stand for indices 0 through 4, so input with result, program
        // and errorMessage ends with mask 0x000B.
        loop@ while (true) {
            index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    res0 = beginStructure.decodeStringElement(descriptor, 0)
                    declaredMask = declaredMask or 0x0001
                }
                1 -> {
                    // The program decoded so far, null on first sight, is handed to the decoder as
                    // the old value for this element.
                    res1 = beginStructure.decodeSerializableElement(descriptor, 1, ProgramDto.serializer(), res1)
                    declaredMask = declaredMask or 0x0002
                }
                2 -> {
                    res2 = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), res2)
                    declaredMask = declaredMask or 0x0004
                }
                3 -> {
                    res3 = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), res3)
                    declaredMask = declaredMask or 0x0008
                }
                4 -> {
                    res4 = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), res4)
                    declaredMask = declaredMask or 0x0010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // result and program are required
        if ((declaredMask and 0x0003) != 0x0003) {
            // Only the two low bits are checked: input with just result leaves mask 0x0001 and
            // program is reported missing, while absent optional fields simply leave their values
            // null.
            throwMissingFieldException(declaredMask, 0x0003, descriptor)
        }
        // Both !! operators rest on the mask check above.
        return PerksSaleConfigDto(res0!!, res1!!, res2, res3, res4)
    }



    override fun serialize(encoder: Encoder, value: PerksSaleConfigDto) {
        val keyDesc = descriptor
        val sCodec = encoder.beginStructure(keyDesc)
        // Values are read here in any order but written strictly by index, so output follows the
        // descriptor order.
        val result = value.result
        val existingPaytronixSaleConfigProgram = value.existingPaytronixSaleConfigProgram
        val errorMessage = value.errorMessage
        val errorCode = value.errorCode
        sCodec.encodeStringElement(keyDesc, 0, result)
        sCodec.encodeSerializableElement(keyDesc, 1, ProgramDto.serializer(), value.program)
        // A null error field is omitted unless the encoder is configured to emit defaults, in
        // which case null is written explicitly.
        if (sCodec.shouldEncodeElementDefault(keyDesc, 2) || errorCode != null) {
            sCodec.encodeNullableSerializableElement(keyDesc, 2, String.serializer(), errorCode)
        }
        if (sCodec.shouldEncodeElementDefault(keyDesc, 3) || errorMessage != null) {
            sCodec.encodeNullableSerializableElement(keyDesc, 3, String.serializer(), errorMessage)
        }
        if (sCodec.shouldEncodeElementDefault(keyDesc, 4) || existingPaytronixSaleConfigProgram != null) {
            sCodec.encodeNullableSerializableElement(
                keyDesc,
                4,
                String.serializer(),
                existingPaytronixSaleConfigProgram
            )
        }
        sCodec.endStructure(keyDesc)
    }
}
