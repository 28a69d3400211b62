/*
 * Encodes and decodes ProductReferenceDto for kotlinx.serialization formats using three indexed
 * elements: chainproductid as an Int, name as a String and chainoptionid as a nullable Int.
 * Decoding collects elements in any order, keeps one presence bit per index, and rejects input
 * lacking either required element once the structure ends. Encoding writes both required values
 * and includes chainoptionid only when it is set or when defaults are requested.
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
object ProductReferenceDtoSerializer : GeneratedSerializer<ProductReferenceDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.perks.ProductReferenceDto", this, 3).apply {
            addElement("chainproductid", false)
            addElement("name", false)
            addElement("chainoptionid", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        String.serializer(),
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ProductReferenceDto {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var index: Int
        var declaredMask = 0
        // An Int cannot hold null, so 0 is only the starting value; whether chainproductid
        // actually arrived is known solely from bit 0x0001, which keeps a missing id from passing
        // as 0.
        var res0: Int = 0
        var res1: String? = null
        var res2: Int? = null
        // Each decoded index sets its own bit, 0x0001 for the id, 0x0002 for name and 0x0004 for
        // the option id, until -1 ends the loop.
        loop@ while (true) {
            index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    res0 = beginStructure.decodeIntElement(descriptor, 0)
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
        // chainproductid and name are required
        if ((declaredMask and 0x0003) != 0x0003) {
            // Input {"name":"x"} leaves mask 0x0002 and is rejected, while
            // {"chainproductid":0,"name":"x"} gives 0x0003 and passes with id 0.
            throwMissingFieldException(declaredMask, 0x0003, descriptor)
        }
        // res0 needs no !! because it is a non-null Int; res1 is assured by the mask check.
        return ProductReferenceDto(res0, res1!!, res2)
    }



    override fun serialize(encoder: Encoder, value: ProductReferenceDto) {
        val keyDesc = descriptor
        val sCodec = encoder.beginStructure(keyDesc)
        val chainProductId = value.chainproductid
        val chainOptionId = value.chainoptionid
        sCodec.encodeIntElement(keyDesc, 0, chainProductId)
        sCodec.encodeStringElement(keyDesc, 1, value.name)
        // A null chainoptionid is left out unless the encoder emits defaults, in which case an
        // explicit null is written.
        if (sCodec.shouldEncodeElementDefault(keyDesc, 2) || chainOptionId != null) {
            sCodec.encodeNullableSerializableElement(keyDesc, 2, Int.serializer(), chainOptionId)
        }
        sCodec.endStructure(keyDesc)
    }
}
