/*
 * Converts PaymentMethodTypeDto to and from kotlinx.serialization formats element by element, and
 * the opt-in annotation lets it use the library's internal serializer API. The descriptor,
 * childSerializers, deserialize and serialize all share one index order: 0 code, 1 label, 2
 * pointWalletCode. Decoding accepts elements in whatever order the format reports them, records
 * each seen index as a bit, and rejects input that lacks code or label. Encoding always writes
 * code and label, and writes the wallet code only when it is set or when the format asks for
 * defaults.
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
object PaymentMethodTypeDtoSerializer : GeneratedSerializer<PaymentMethodTypeDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.perks.PaymentMethodTypeDto", this, 3).apply {
            // The flag says whether an element may be absent from input; only pointWalletCode is
            // optional, which matches its null default.
            addElement("code", false)
            addElement("label", false)
            addElement("pointWalletCode", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PaymentMethodTypeDto {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var index: Int
        var declaredMask = 0
        var res0: String? = null
        var res1: String? = null
        var res2: Int? = null
        // decodeElementIndex returns -1 once the structure is exhausted; each known index stores
        // its value and sets bit 1 shl index, so code sets 0x0001 and pointWalletCode sets 0x0004.
        loop@ while (true) {
            index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    res0 = beginStructure.decodeStringElement(descriptor, 0)
                    declaredMask = declaredMask or 0x0001
                }
                1 -> {
                    res1 = beginStructure.decodeStringElement(descriptor, 1)
                    declaredMask = declaredMask or 0x0002
                }
                2 -> {
                    res2 = beginStructure.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), res2)
                    declaredMask = declaredMask or 0x0004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // code and label are required
        if ((declaredMask and 0x0003) != 0x0003) {
            // For input holding only label the mask is 0x0002, so masking with 0x0003 leaves
            // 0x0002 and the exception reports code as missing.
            throwMissingFieldException(declaredMask, 0x0003, descriptor)
        }
        // The !! operators cannot fire because the mask check shows both strings were assigned; an
        // absent wallet code stays null.
        return PaymentMethodTypeDto(res0!!, res1!!, res2)
    }



    override fun serialize(encoder: Encoder, value: PaymentMethodTypeDto) {
        val keyDesc = descriptor
        val sCodec = encoder.beginStructure(keyDesc)
        val code = value.code
        val pointWalletCode = value.pointWalletCode
        sCodec.encodeStringElement(keyDesc, 0, code)
        sCodec.encodeStringElement(keyDesc, 1, value.label)
        // Under default-omitting settings a null wallet code is skipped entirely; when the format
        // requests defaults, an explicit null is written.
        if (sCodec.shouldEncodeElementDefault(keyDesc, 2) || pointWalletCode != null) {
            sCodec.encodeNullableSerializableElement(keyDesc, 2, Int.serializer(), pointWalletCode)
        }
        sCodec.endStructure(keyDesc)
    }
}
