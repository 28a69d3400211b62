/*
 * Serializes Options, whose four elements are all optional and nullable, through
 * kotlinx.serialization with an explicit descriptor. Decoding takes elements in whatever order the
 * input supplies them and keeps each field null until its key appears. Encoding writes a field
 * only if it is non-null or the format asks for defaults. An empty input therefore yields Options
 * with every field null.
 */
package choose.payload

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

@OptIn(InternalSerializationApi::class)
object OptionsSerializer : GeneratedSerializer<Options> {
  /**
   * Each addElement call marks its key optional, which lets decoding succeed when a key is
   * missing.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.payload.Options", this, 4).apply {
      addElement("isImplicitPageview", true)
      addElement("returnAnalyticsMetadata", true)
      addElement("isImplicitImpressionMode", true)
      addElement("recsProductData", true)
    }

  /**
   * Entries follow descriptor index order, with the RecsProductData serializer at index 3.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer().nullable,
    Boolean.serializer().nullable,
    Boolean.serializer().nullable,
    RecsProductData.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): Options {
    val input = decoder.beginStructure(descriptor)
    var isImplicitPageview: Boolean? = null
    var returnAnalyticsMetadata: Boolean? = null
    var isImplicitImpressionMode: Boolean? = null
    var recsProductData: RecsProductData? = null
    var loop = 1
    // Repeats until decodeElementIndex returns -1, and any other unknown index raises
    // UnknownFieldException. The when branches are keyed by index, so their textual order has no
    // effect.
    while (loop != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> loop = 0
        2 -> isImplicitImpressionMode = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isImplicitImpressionMode)
        3 -> recsProductData = input.decodeNullableSerializableElement(descriptor, 3, RecsProductData.serializer(), recsProductData)
        0 -> isImplicitPageview = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isImplicitPageview)
        1 -> returnAnalyticsMetadata = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), returnAnalyticsMetadata)
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    return Options(
      isImplicitPageview = isImplicitPageview,
      returnAnalyticsMetadata = returnAnalyticsMetadata,
      isImplicitImpressionMode = isImplicitImpressionMode,
      recsProductData = recsProductData,
    )
  }

  override fun serialize(encoder: Encoder, value: Options) {
    val output = encoder.beginStructure(descriptor)
    // Example: Options(isImplicitPageview = true) with defaults not requested writes a single
    // element, isImplicitPageview, and skips the other three null fields.
    value.apply {
      if (output.shouldEncodeElementDefault(descriptor, 0) || this.isImplicitPageview != null) {
        output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), this.isImplicitPageview)
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || this.returnAnalyticsMetadata != null) {
        output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), this.returnAnalyticsMetadata)
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || this.isImplicitImpressionMode != null) {
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), this.isImplicitImpressionMode)
      }

      // recsProductData is encoded with RecsProductData.serializer() only when it is present or
      // defaults are forced.
      if (output.shouldEncodeElementDefault(descriptor, 3) || this.recsProductData != null) {
        output.encodeNullableSerializableElement(descriptor, 3, RecsProductData.serializer(), this.recsProductData)
      }
    }

    output.endStructure(descriptor)
  }
}
