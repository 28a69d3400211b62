/*
 * Reads and writes a ReceivingUserDto as four string elements, firstname, lastname, emailaddress
 * and contactnumber, at indices 0 to 3. All four are required, so serialize writes each one
 * unconditionally. deserialize takes keys in any order, sets bit i of a mask for each element i
 * read, and passes that mask as seen0 to the ReceivingUserDto constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object ReceivingUserDtoSerializer : GeneratedSerializer<ReceivingUserDto> {
    /**
     * The element order fixes the indices used by the three methods below, and none of the keys is
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ReceivingUserDto", this, 4).apply {
            addElement("firstname", isOptional = false)
            addElement("lastname", isOptional = false)
            addElement("emailaddress", isOptional = false)
            addElement("contactnumber", isOptional = false)
        }

    /**
     * Supplies one String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /*	00 */	 String.serializer(),	/*	firstname */
            /*	01 */	 String.serializer(),	/*	lastname */
            /*	02 */	 String.serializer(),	/*	emailaddress */
            /*	03 */	 String.serializer(),	/*	contactnumber */
        )
    }

    override fun deserialize(decoder: Decoder): ReceivingUserDto {
        val composite = decoder.beginStructure(descriptor)
        var isAllDataProcessed = true
        // Bits 0 to 3 record which keys were read. Reading only firstname and emailaddress gives 1
        // or 4 = 5.
        var bitMask = 0
        var firstname: String? = null
        var lastname: String? = null
        var emailaddress: String? = null
        var contactnumber: String? = null
        // Loops until DECODE_DONE; any other index outside 0 to 3 throws UnknownFieldException.
        while (isAllDataProcessed) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    firstname = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    lastname = composite.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    emailaddress = composite.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    contactnumber = composite.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or (1 shl 3)
                }
                CompositeDecoder.DECODE_DONE -> isAllDataProcessed = false
                else -> throw  UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fields whose key never appeared are passed as null, with their bit clear in seen0.
        return ReceivingUserDto(seen0 = bitMask, firstName = firstname,lastName = lastname, emailAddress = emailaddress,contactNumber = contactnumber)
    }

    /**
     * Writes all four strings in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ReceivingUserDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.firstName)
        composite.encodeStringElement(descriptor, 1, value.lastName)
        composite.encodeStringElement(descriptor, 2, value.emailAddress)
        composite.encodeStringElement(descriptor, 3, value.contactNumber)
        composite.endStructure(descriptor)
    }
}
