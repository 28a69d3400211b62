/*
 * Converts CommunicationPreferencesDto to and from an object with five keys whose values are all
 * strings. The descriptor fixes each key's element index, and serialize, deserialize and
 * childSerializers all rely on those same indices, so a new property needs a matching change in
 * all four places and its own mask bit. Decoding reads keys in whatever order the input gives,
 * records each key it reads as a bit in a mask, and hands the mask with the collected values to
 * the DTO's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

object CommunicationPreferencesDtoSerializer :
    GeneratedSerializer<CommunicationPreferencesDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.CommunicationPreferencesDto",
            this,
            5
        )
            .apply {
                // The order here sets indices 0 to 4, which every other method uses, and none of
                // the five keys is flagged optional.
                addElement("marketingsms", false)
                addElement("optin", false)
                addElement("upsell", false)
                addElement("emailreceipts", false)
                addElement("followups", false)
            }
    override fun serialize(encoder: Encoder, value: CommunicationPreferencesDto) {
        val valueWriter = encoder.beginStructure(descriptor)
        valueWriter.encodeStringElement(descriptor, 0, value.marketingSms)
        valueWriter.encodeStringElement(descriptor, 1, value.optIn)
        valueWriter.encodeStringElement(descriptor, 2, value.upsell)
        valueWriter.encodeStringElement(descriptor, 3, value.emailReceipts)
        valueWriter.encodeStringElement(descriptor, 4, value.followUps)
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CommunicationPreferencesDto {
        val valueReader = decoder.beginStructure(descriptor)
        var decodeSequentially = true
        var index = -1
        var seen = 0
        var marketingSms: String? = null
        var optIn: String? = null
        var upsell: String? = null
        var emailReceipts: String? = null
        var followUps: String? = null
        // Loops until decodeElementIndex returns -1, the end-of-structure marker; each known index
        // sets its own bit, so reading only marketingsms and upsell leaves seen at 1 or 4 = 5.
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    seen = seen or 1
                    marketingSms = valueReader.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    optIn = valueReader.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    seen = seen or 4
                    upsell = valueReader.decodeStringElement(descriptor, 2)
                }

                3 -> {
                    seen = seen or 8
                    emailReceipts = valueReader.decodeStringElement(descriptor, 3)
                }

                4 -> {
                    seen = seen or 16
                    followUps = valueReader.decodeStringElement(descriptor, 4)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // No missing-key check happens in this method: unread keys stay null and the mask tells
        // the constructor which were read, so an input lacking only followups arrives with seen =
        // 15.
        return CommunicationPreferencesDto(seen, marketingSms, optIn, upsell, emailReceipts, followUps)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val arr = arrayOfNulls<KSerializer<*>>(5)
        val s = String.serializer()
        arr[0] = s
        arr[1] = s
        arr[2] = s
        arr[3] = s
        arr[4] = s
        // All five slots are filled above, so requireNoNulls returns the array instead of
        // throwing; the slot order must follow the descriptor's elements.
        return arr.requireNoNulls()
    }
}
