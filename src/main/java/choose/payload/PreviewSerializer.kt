/*
 * Serializes Preview, a single optional list of string ids, using the list serializer kept at
 * index 0 of Preview.serializers. A missing ids key decodes to null, and a null list is left out
 * of the output unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package choose.payload

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PreviewSerializer : GeneratedSerializer<Preview> {
  /**
   * The one element, ids, is marked optional, so an empty object decodes successfully.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.payload.Preview", this, 1).apply { addElement("ids", true) }

  /**
   * The list serializer is wrapped as nullable so that ids can be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf((Preview.serializers[0]!!.value as KSerializer<List<String>>).nullable)

  override fun deserialize(decoder: Decoder): Preview {
    val input = decoder.beginStructure(descriptor)
    val typeSerializers = Preview.serializers
    var ids: List<String>? = null
    var loop = 1
    while (loop != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> loop = 0
        // Any index other than 0 throws UnknownFieldException, and -1 ends the loop.
        0 -> ids = input.decodeNullableSerializableElement(descriptor, 0, typeSerializers[i]!!.value as KSerializer<List<String>>, ids)
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    return Preview(ids = ids)
  }

  override fun serialize(encoder: Encoder, value: Preview) {
    val output = encoder.beginStructure(descriptor)
    Preview.serializers.apply {
      val ids = value.ids
      // For example, Preview() normally encodes as an empty structure, while Preview(listOf("x"))
      // writes ids.
      if (output.shouldEncodeElementDefault(descriptor, 0) || ids != null) {
        output.encodeNullableSerializableElement(descriptor, 0, this[0]!!.value as KSerializer<List<String>>, ids)
      }
    }

    output.endStructure(descriptor)
  }
}
